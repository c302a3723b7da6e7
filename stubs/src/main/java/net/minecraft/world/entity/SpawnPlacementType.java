/* Stand-in for Minecraft's SpawnPlacementType: where in a column a natural spawn is tried. */
package net.minecraft.world.entity;

public interface SpawnPlacementType {
}
