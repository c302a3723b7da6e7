/* Stand-in for Minecraft's ByteBufCodecs. */
package net.minecraft.network.codec;

public final class ByteBufCodecs {
    /**
     * Encodes nothing, unlike the game's varint codec.
     */
    public static final StreamCodec<Object, Integer> VAR_INT = new StreamCodec<>() {
    };

    private ByteBufCodecs() {
    }
}
