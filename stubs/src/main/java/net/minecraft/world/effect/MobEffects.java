/* Stand-in for Minecraft's MobEffects: the effects the mod applies. */
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Unregistered direct holders, unlike the game's.
 */
public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = Holder.direct(new MobEffect(Attributes.MOVEMENT_SPEED, -0.15D));
    public static final Holder<MobEffect> DIG_SLOWDOWN = Holder.direct(new MobEffect(Attributes.ATTACK_SPEED, -0.1D));

    private MobEffects() {
    }
}
