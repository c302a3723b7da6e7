/* Stand-in for Minecraft's LootTable: pools of weighted item entries with uniform rolls and counts. */
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of());
    private final List<Pool> pools;

    private LootTable(List<Pool> pools) {
        this.pools = pools;
    }

    /** Reads the JSON format of the game's loot tables: item entries and set_count functions. */
    public static LootTable fromJson(JsonObject json) {
        List<Pool> pools = new ArrayList<>();
        for (JsonElement poolJson : json.getAsJsonArray("pools")) {
            JsonObject pool = poolJson.getAsJsonObject();
            List<Entry> entries = new ArrayList<>();
            for (JsonElement entryJson : pool.getAsJsonArray("entries")) {
                JsonObject entry = entryJson.getAsJsonObject();
                // Only item entries load here; the game's loot tables also accept tag, nested loot
                // table and composite entries, which this stub rejects with an exception.
                if (!entry.get("type").getAsString().matches("(minecraft:)?item")) {
                    throw new IllegalArgumentException("Unsupported loot entry " + entry.get("type"));
                }
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString()));
                if (item == null) throw new IllegalArgumentException("Unknown item " + entry.get("name"));
                int[] count = {1, 1};
                // Functions other than set_count, and any conditions, are passed over without
                // error here, whereas the game applies them, so such drops come out unchanged.
                if (entry.has("functions")) {
                    for (JsonElement function : entry.getAsJsonArray("functions")) {
                        if (function.getAsJsonObject().get("function").getAsString().matches("(minecraft:)?set_count")) {
                            count = range(function.getAsJsonObject().get("count"));
                        }
                    }
                }
                entries.add(new Entry(item, entry.has("weight") ? entry.get("weight").getAsInt() : 1, count));
            }
            pools.add(new Pool(range(pool.get("rolls")), entries));
        }
        return new LootTable(pools);
    }

    /** A number, or a uniform {min, max}. */
    private static int[] range(JsonElement json) {
        if (json.isJsonPrimitive()) return new int[] {json.getAsInt(), json.getAsInt()};
        return new int[] {json.getAsJsonObject().get("min").getAsInt(), json.getAsJsonObject().get("max").getAsInt()};
    }

    private static int roll(int[] range, RandomSource random) {
        return range[0] + random.nextInt(range[1] - range[0] + 1);
    }

    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> drops = new ArrayList<>();
        for (Pool pool : pools) {
            int total = pool.entries.stream().mapToInt(Entry::weight).sum();
            for (int rolls = roll(pool.rolls, random); rolls > 0 && total > 0; rolls--) {
                int pick = random.nextInt(total);
                for (Entry entry : pool.entries) {
                    pick -= entry.weight;
                    if (pick < 0) {
                        drops.add(new ItemStack(entry.item, roll(entry.count, random)));
                        break;
                    }
                }
            }
        }
        return drops;
    }

    private record Pool(int[] rolls, List<Entry> entries) {
    }

    private record Entry(Item item, int weight, int[] count) {
    }
}
