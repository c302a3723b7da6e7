/* Stand-in for Minecraft's Mth: the maths helpers the mod and the stand-in use. */
package net.minecraft.util;

public final class Mth {
    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private Mth() {
    }
}
