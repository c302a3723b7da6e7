/* Stand-in for Minecraft's ClipContext: a ray, and which block shape stops it. */
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public record ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
    public VoxelShape shape(BlockState state, BlockGetter level, BlockPos pos) {
        return block == Block.COLLIDER ? state.getCollisionShape(level, pos) : state.getShape(level, pos);
    }

    public enum Block {
        COLLIDER, OUTLINE
    }

    /** The stand-in has no fluids, so every ray passes through them. */
    public enum Fluid {
        NONE
    }
}
