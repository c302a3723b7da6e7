/* Stand-in for Minecraft's DataComponentType: a kind of stack data, with how it is saved and synced. */
package net.minecraft.core.component;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;
import net.minecraft.network.codec.StreamCodec;

public class DataComponentType<T> {
    @Nullable
    private final Codec<T> codec;
    @Nullable
    private final StreamCodec<?, T> streamCodec;

    private DataComponentType(@Nullable Codec<T> codec, @Nullable StreamCodec<?, T> streamCodec) {
        this.codec = codec;
        this.streamCodec = streamCodec;
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public static class Builder<T> {
        private Codec<T> codec;
        private StreamCodec<?, T> streamCodec;

        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<T> networkSynchronized(StreamCodec<?, T> streamCodec) {
            this.streamCodec = streamCodec;
            return this;
        }

        public DataComponentType<T> build() {
            // Builds with no codec at all; the game's build fails when neither a stream codec nor
            // a codec is given.
            return new DataComponentType<>(codec, streamCodec);
        }
    }
}
