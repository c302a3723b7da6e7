/* Stand-in for Minecraft's MapColor: map colours are not drawn by the stand-in. */
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor METAL = new MapColor();
    public static final MapColor COLOR_LIGHT_BLUE = new MapColor();
}
