/*
 * A ground-level wire block that slows every living entity passing through it and, on the server,
 * hurts those that move while inside. The full coil outline is used for selection, while collision
 * is a thin floor slab, so entities sink into the block space and entityInside is called for them.
 * Damage and its type come from the constructor and damageType, and onCaught lets subclasses react
 * after each hit.
 */
package net.valreren.militarynpcs.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valreren.militarynpcs.combat.ModDamageTypes;

public class BarbedWireBlock extends Block {
    /** Outline of the coil, 11 pixels tall. */
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 11, 16);
    /** Collision hugs the ground so entities walk into the wire. */
    private static final VoxelShape COLLISION = Block.box(0, 0, 0, 16, 1, 16);
    /** Squared horizontal movement below this (0.003 blocks a tick, squared) counts as standing still. */
    private static final double MOVEMENT_THRESHOLD = 0.003 * 0.003;

    /**
     * Health removed per damaging tick, passed straight to Entity.hurt.
     */
    private final float damage;
    /**
     * Horizontal speed multipliers for makeStuckInBlock; the constructor sets both axes to the
     * same drag value, so a drag of 0.5 halves X and Z speed while Y keeps the fixed 0.85.
     */
    private final double dragX;
    private final double dragZ;

    public BarbedWireBlock(BlockBehaviour.Properties properties, float damage, double drag) {
        super(properties);
        this.damage = damage;
        this.dragX = drag;
        this.dragZ = drag;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos,
                                           CollisionContext context) {
        return COLLISION;
    }

    /** Damage type dealt by this block; subclasses may override. */
    protected ResourceKey<DamageType> damageType() {
        return ModDamageTypes.BARBED_WIRE;
    }

    /**
     * Hook for subclasses, called server-side after a moving entity has been hurt.
     */
    protected void onCaught(Level level, BlockPos pos, LivingEntity victim) {
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!(entity instanceof LivingEntity victim)) return;

        /* Flying players are not caught. */
        if (victim instanceof Player player && player.getAbilities().flying) return;

        /* Slow the entity down. */
        entity.makeStuckInBlock(state, new Vec3(dragX, 0.85, dragZ));

        /* Damage is dealt server-side only. */
        if (level.isClientSide()) return;

        /* Standing still is safe; only moving through the wire hurts. */
        Vec3 delta = entity.position().subtract(entity.xOld, entity.yOld, entity.zOld);
        if (delta.x * delta.x + delta.z * delta.z < MOVEMENT_THRESHOLD) return;

        // The damage source carries no attacker entity, and getHolderOrThrow throws if the damage
        // type is missing from the loaded data.
        DamageSource source = new DamageSource(
                level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
                        .getHolderOrThrow(damageType()));
        entity.hurt(source, damage);
        onCaught(level, pos, victim);
    }
}
