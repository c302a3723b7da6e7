/*
 * Gives tests a floored server level, spawns entities onto it and advances it tick by tick;
 * level() loads the mod itself, so callers need not call mod() first.
 */
package net.valreren.militarynpcs;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** Starts the mod as the host does and gives each test a fresh level with a floor at y = 0. */
final class TestWorld {
    static ModLoader mod() {
        return ModLoader.load(Dist.DEDICATED_SERVER);
    }

    static ServerLevel level() {
        mod();
        ServerLevel level = new ServerLevel(new MinecraftServer());
        // The floor spans x from -8 to 40 and z from -8 to 8, 49 by 17 blocks.
        for (int x = -8; x <= 40; x++) {
            for (int z = -8; z <= 8; z++) level.setBlockAndUpdate(new BlockPos(x, 0, z), Blocks.GRAY_CONCRETE.defaultBlockState());
        }
        return level;
    }

    static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double z) {
        T entity = type.create(level);
        // At y = 1 the entity stands on top of the floor blocks at y = 0.
        entity.moveTo(x, 1.0D, z);
        level.addFreshEntity(entity);
        return entity;
    }

    static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    private TestWorld() {
    }
}
