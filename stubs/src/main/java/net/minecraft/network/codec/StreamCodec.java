/* Stand-in for Minecraft's StreamCodec: the stand-in has no network, so a codec only marks data as synced. */
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
}
