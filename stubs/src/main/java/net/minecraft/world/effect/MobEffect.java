/* Stand-in for Minecraft's MobEffect: scales one attribute by a share per level while active. */
package net.minecraft.world.effect;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

public record MobEffect(@Nullable Holder<Attribute> attribute, double amountPerLevel) {
}
