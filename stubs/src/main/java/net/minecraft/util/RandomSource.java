/* Stand-in for Minecraft's RandomSource, backed by java.util.Random. */
package net.minecraft.util;

import java.util.Random;

/**
 * Declares only three of the game's RandomSource methods, with no nextDouble or fork.
 */
public interface RandomSource {
    int nextInt(int bound);

    float nextFloat();

    double nextGaussian();

    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int nextInt(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float nextFloat() {
                return random.nextFloat();
            }

            @Override
            public double nextGaussian() {
                return random.nextGaussian();
            }
        };
    }
}
