/* Stand-in for Minecraft's GameTestHelper: a test's level, positions relative to its template, callbacks and assertions. */
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;

public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    private final List<Runnable> eachTick = new ArrayList<>();
    private final Map<Long, List<Runnable>> atTick = new TreeMap<>();
    private long tick;
    private boolean succeeded;

    public GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel getLevel() {
        return level;
    }

    /**
     * Ignores rotation, unlike the game's absolutePos, which also turns the offset by the test's
     * rotation around its structure block.
     */
    public BlockPos absolutePos(BlockPos relative) {
        return relative.offset(origin);
    }

    /**
     * Unlike the game's spawn, this marks no mob as persistent and does not check for a null
     * entity.
     */
    public <E extends Entity> E spawn(EntityType<E> type, BlockPos relative) {
        E entity = type.create(level);
        BlockPos pos = absolutePos(relative);
        entity.moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
        level.addFreshEntity(entity);
        return entity;
    }

    public <E extends Mob> E spawnWithNoFreeWill(EntityType<E> type, BlockPos relative) {
        E mob = spawn(type, relative);
        mob.setNoAi(true);
        return mob;
    }

    public void setBlock(BlockPos relative, Block block) {
        level.setBlockAndUpdate(absolutePos(relative), block.defaultBlockState());
    }

    /** A player of the given mode standing at the template's origin, not added to the level. */
    public Player makeMockPlayer(GameType gameType) {
        Player player = new Player(level, gameType);
        player.moveTo(origin.getX() + 0.5D, origin.getY() + 1, origin.getZ() + 0.5D);
        return player;
    }

    public void onEachTick(Runnable callback) {
        eachTick.add(callback);
    }

    public void runAtTickTime(long tickTime, Runnable callback) {
        atTick.computeIfAbsent(tickTime, t -> new ArrayList<>()).add(callback);
    }

    /** Runs this tick's callbacks, after the level has ticked. */
    void tick() {
        tick++;
        eachTick.forEach(Runnable::run);
        atTick.getOrDefault(tick, List.of()).forEach(Runnable::run);
    }

    long getTick() {
        return tick;
    }

    public void succeed() {
        succeeded = true;
    }

    boolean hasSucceeded() {
        return succeeded;
    }

    public void assertTrue(boolean condition, String message) {
        if (!condition) throw new GameTestAssertException(message);
    }

    public void assertFalse(boolean condition, String message) {
        assertTrue(!condition, message);
    }

    public <N> void assertValueEqual(N actual, N expected, String name) {
        if (!actual.equals(expected)) throw new GameTestAssertException("Expected " + name + " to be " + expected + ", but was " + actual);
    }
}
