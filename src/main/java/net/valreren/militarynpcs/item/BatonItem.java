/*
 * Melee weapon that, on the server, adds slowness and mining fatigue to whatever it hits and plays
 * a thud. Damage, durability and tooltip come from MeleeWeaponItem.
 */
package net.valreren.militarynpcs.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

/** A police baton: a {@link MeleeWeaponItem} that briefly slows whatever it hits. */
public class BatonItem extends MeleeWeaponItem {

    /** How long the slow lingers after a hit, in ticks (3.5 s). */
    private static final int STUN_TICKS = 70;

    public BatonItem(Tier tier, float attackDamage, float attackSpeed, String flavourKey, Properties properties) {
        super(tier, attackDamage, attackSpeed, flavourKey, properties);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Calling the parent first keeps its durability handling and its return value, which is
        // passed back unchanged.
        boolean connected = super.hurtEnemy(stack, target, attacker);
        // Effects and the sound are applied only on the server, so each hit is applied once and
        // not again on the client.
        if (!target.level().isClientSide()) {
            // Slows both movement and mining, then plays a metallic thud.
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, STUN_TICKS, 1));
            target.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, STUN_TICKS, 1));
            // A null player in playSound means every nearby player hears it, the attacker
            // included.
            target.level().playSound(null, target.blockPosition(),
                    SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 0.35F, 1.8F);
        }
        return connected;
    }
}
