/*
 * Barbed wire with a current through it: it slows and hurts like the wire, with its own damage and
 * drag from the constructor, and deals the electric_fence damage type.
 */
package net.valreren.militarynpcs.block;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.valreren.militarynpcs.combat.ModDamageTypes;

public class ElectricFenceBlock extends BarbedWireBlock {
    public ElectricFenceBlock(BlockBehaviour.Properties properties, float damage, double drag) {
        super(properties, damage, drag);
    }

    @Override
    protected ResourceKey<DamageType> damageType() {
        return ModDamageTypes.ELECTRIC_FENCE;
    }
}
