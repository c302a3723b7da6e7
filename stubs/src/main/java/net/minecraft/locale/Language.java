/* Stand-in for Minecraft's Language: en_us translations read from assets/<namespace>/lang/. */
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.packs.resources.ResourceManager;

public final class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /** Adds a namespace's en_us.json, as the game does for each loaded mod. */
    public static void load(String namespace) {
        ResourceManager.json("assets/" + namespace + "/lang/en_us.json")
                .ifPresent(json -> json.entrySet().forEach(e -> INSTANCE.entries.put(e.getKey(), e.getValue().getAsString())));
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }

    private Language() {
    }
}
