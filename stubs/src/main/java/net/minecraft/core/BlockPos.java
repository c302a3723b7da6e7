/* Stand-in for Minecraft's BlockPos: the integer position of a block. */
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos offset(int x, int y, int z) {
        // Always a new object, even for a zero offset, where the game returns this.
        return new BlockPos(getX() + x, getY() + y, getZ() + z);
    }

    public BlockPos offset(Vec3i other) {
        return offset(other.getX(), other.getY(), other.getZ());
    }

    public BlockPos below() {
        return offset(0, -1, 0);
    }
}
