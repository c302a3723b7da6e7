/* Stand-in for Minecraft's Heightmap: the stand-in has no terrain, so only the names are kept. */
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    public enum Types {
        MOTION_BLOCKING_NO_LEAVES
    }

    private Heightmap() {
    }
}
