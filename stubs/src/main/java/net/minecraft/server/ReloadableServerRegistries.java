/* Stand-in for Minecraft's ReloadableServerRegistries: loot tables read from data/<ns>/loot_table/. */
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ReloadableServerRegistries {
    public static class Holder {
        private final Map<ResourceLocation, LootTable> lootTables = new HashMap<>();

        /** A missing or unparsable table gives LootTable.EMPTY, as in the game. */
        public LootTable getLootTable(ResourceKey<LootTable> key) {
            // Loads a table on its first lookup and caches it, EMPTY included, whereas the game
            // loads every table on reload.
            return lootTables.computeIfAbsent(key.location(), id -> {
                try {
                    return ResourceManager.json("data/" + id.namespace() + "/loot_table/" + id.path() + ".json")
                            .map(LootTable::fromJson).orElse(LootTable.EMPTY);
                } catch (RuntimeException e) {
                    return LootTable.EMPTY;
                }
            });
        }
    }

    private ReloadableServerRegistries() {
    }
}
