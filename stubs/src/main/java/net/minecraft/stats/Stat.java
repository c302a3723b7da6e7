/* Stand-in for Minecraft's Stat: statistics are not kept by the stand-in. */
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
