/*
 * Defines an outlaw NPC with its own stats, targeting order, random light-weapon loadout and spawn
 * rule. Its target goals put players first, then military NPCs and renegades, then villagers and
 * iron golems, while canAttack stops bandits from ever attacking each other. The loadout rolls one
 * weapon and then three independent pieces of dyed leather armour. Natural spawning is only
 * allowed off peaceful difficulty, in darkness, and where the standard mob spawn checks pass.
 */
package net.valreren.militarynpcs.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.valreren.militarynpcs.item.Guns;
import net.valreren.militarynpcs.registry.ModItems;

/** Outlaw: hostile to players, the military line, renegades, villagers and golems. */
public class BanditEntity extends ArmedNpcEntity {
    public BanditEntity(EntityType<? extends BanditEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the shared base and replaces health, speed, damage, armour and follow range with
     * bandit values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return ArmedNpcEntity.createBaseAttributes()
                .add(Attributes.MAX_HEALTH, 22.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.30D)
                .add(Attributes.ATTACK_DAMAGE, 5.0D)
                .add(Attributes.ARMOR, 2.0D)
                .add(Attributes.FOLLOW_RANGE, 36.0D);
    }

    @Override
    protected void registerTargetGoals() {
        // The true flag means each of these targets must be visible; priority 2 makes players
        // preferred over every other class listed.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, MilitaryNpcEntity.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, RenegadeEntity.class, true));
        // Villagers are the one class here that may be targeted without line of sight.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    @Override
    protected float damageMultiplier() {
        // Same value as the inherited default, restated so the bandit's tuning sits beside its
        // spread.
        return 0.6F;
    }

    @Override
    protected float spreadMultiplier() {
        // Wider spread than the base 2.2, so bandits are less accurate than the default.
        return 2.6F;
    }

    @Override
    protected void equipLoadout(RandomSource random, DifficultyInstance difficulty) {
        // One roll split into bands: below 0.30 gives a MAC10 (30%), up to 0.58 a TEC9 (28%), up
        // to 0.72 a Remington 870 (14%), and the rest a machete (28%), which sends that bandit
        // down the melee path.
        float roll = random.nextFloat();
        ItemStack weapon;
        if (roll < 0.30F) {
            weapon = new ItemStack(ModItems.gun(Guns.MAC10));
        } else if (roll < 0.58F) {
            weapon = new ItemStack(ModItems.gun(Guns.TEC9));
        } else if (roll < 0.72F) {
            weapon = new ItemStack(ModItems.gun(Guns.REMINGTON_870));
        } else {
            weapon = new ItemStack(ModItems.MACHETE.get());
        }
        this.setItemSlot(EquipmentSlot.MAINHAND, weapon);
        // Each armour piece is rolled separately, so a bandit can wear any mix of chestplate
        // (55%), helmet (35%) and boots (40%), or none.
        if (random.nextFloat() < 0.55F) {
            this.setItemSlot(EquipmentSlot.CHEST, dyed(Items.LEATHER_CHESTPLATE, 0x24262B));
        }
        if (random.nextFloat() < 0.35F) {
            this.setItemSlot(EquipmentSlot.HEAD, dyed(Items.LEATHER_HELMET, 0x3A2E24));
        }
        if (random.nextFloat() < 0.40F) {
            this.setItemSlot(EquipmentSlot.FEET, dyed(Items.LEATHER_BOOTS, 0x24262B));
        }
    }

    /**
     * Builds a fresh stack of the given item and sets its dyed-colour component to the given RGB
     * value.
     */
    private static ItemStack dyed(Item item, int colour) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.DYED_COLOR, new DyedItemColor(colour, false));
        return stack;
    }

    /** Bandits only spawn where it is dark enough, and never on peaceful. */
    public static boolean checkBanditSpawnRules(EntityType<BanditEntity> type, ServerLevelAccessor level,
                                                MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Checks are short-circuited in order: peaceful rejects at once, then darkness, then the
        // standard mob checks.
        return level.getDifficulty() != Difficulty.PEACEFUL
                && Monster.isDarkEnoughToSpawn(level, pos, random)
                && checkMobSpawnRules(type, level, spawnType, pos, random);
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // Bandits never attack one another, whatever a target goal or retaliation would otherwise
        // pick.
        if (target instanceof BanditEntity) {
            return false;
        }
        return super.canAttack(target);
    }
}
