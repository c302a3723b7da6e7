/* Stand-in for Minecraft's world-gen Structure: the stand-in generates no world, so an entry only records that it loaded. */
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
