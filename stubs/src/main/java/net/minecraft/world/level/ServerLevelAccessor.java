/* Stand-in for Minecraft's ServerLevelAccessor: what spawn rules and finalizeSpawn read. */
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;

/**
 * Offers only these reads, while the game's interface builds on its full level accessor.
 */
public interface ServerLevelAccessor extends BlockGetter {
    ServerLevel getLevel();

    Difficulty getDifficulty();

    RandomSource getRandom();

    DifficultyInstance getCurrentDifficultyAt(BlockPos pos);

    int getMaxLocalRawBrightness(BlockPos pos);
}
