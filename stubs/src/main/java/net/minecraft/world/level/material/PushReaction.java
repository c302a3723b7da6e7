/* Stand-in for Minecraft's PushReaction: the stand-in has no pistons. */
package net.minecraft.world.level.material;

public enum PushReaction {
    NORMAL, BLOCK
}
