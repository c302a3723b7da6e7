/* Stand-in for Minecraft's SoundType: block sounds are not played by the stand-in. */
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType CHAIN = new SoundType();
}
