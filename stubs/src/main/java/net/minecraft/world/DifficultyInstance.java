/* Stand-in for Minecraft's DifficultyInstance: the difficulty at a place in the level. */
package net.minecraft.world;

public record DifficultyInstance(Difficulty getDifficulty) {
}
