/*
 * Stand-in for Minecraft's Level: a map of blocks, a list of entities, game and day time and a
 * difficulty. tick() ticks every entity; clip() walks a ray through the block shapes; sounds are
 * accepted and dropped.
 */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements BlockGetter {
    /** Day time from which the sky is dark, until the day wraps. */
    private static final long NIGHTFALL = 13000L;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    private long gameTime;
    private long dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;

    public abstract RegistryAccess registryAccess();

    /**
     * Always false, so only server-side branches run against this level; a client level in the
     * game returns true.
     */
    public boolean isClientSide() {
        return false;
    }

    public RandomSource getRandom() {
        return random;
    }

    public long getGameTime() {
        return gameTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance(difficulty);
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        // Reports a change even when the same state was already there, while the game returns
        // false when nothing changed.
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /** The sky's light by day or night, or the light of the nearest glowing block, whichever is brighter. */
    public int getMaxLocalRawBrightness(BlockPos pos) {
        // Sky light is 15 for day times 0 to 12999 of each 24000 and 0 otherwise, with no dimming
        // at dusk or check for open sky. A block's light falls by one per block of Manhattan
        // distance and ignores anything in between, so a sea lantern three blocks away at night
        // gives 12.
        int light = dayTime % 24000L < NIGHTFALL ? 15 : 0;
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            BlockPos at = block.getKey();
            int distance = Math.abs(at.getX() - pos.getX()) + Math.abs(at.getY() - pos.getY()) + Math.abs(at.getZ() - pos.getZ());
            light = Math.max(light, block.getValue().getLightEmission() - distance);
        }
        return light;
    }

    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        return entities.add(entity);
    }

    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.setOldPos();
                entity.tickCount++;
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e));
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box)
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** The first block shape the ray enters, or a miss at its end. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.from();
        BlockHitResult nearest = new BlockHitResult(context.to(), BlockPos.containing(context.to().x, context.to().y, context.to().z), true);
        double best = Double.MAX_VALUE;
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            BlockPos pos = block.getKey();
            for (AABB box : context.shape(block.getValue(), this, pos).toAabbs()) {
                Vec3 hit = box.move(pos.getX(), pos.getY(), pos.getZ()).clip(from, context.to()).orElse(null);
                if (hit != null && hit.distanceToSqr(from) < best) {
                    best = hit.distanceToSqr(from);
                    nearest = new BlockHitResult(hit, pos, false);
                }
            }
        }
        return nearest;
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }
}
