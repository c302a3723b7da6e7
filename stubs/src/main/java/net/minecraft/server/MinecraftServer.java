/* Stand-in for Minecraft's MinecraftServer: owns the data-driven registries, loot tables and templates. */
package net.minecraft.server;

import com.google.gson.JsonObject;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class MinecraftServer {
    /**
     * Only damage types and structures are registered, and every structure ignores its JSON,
     * unlike the game's full registries.
     */
    private final RegistryAccess registryAccess = new RegistryAccess(
            new Registry<>(Registries.DAMAGE_TYPE, DamageType::fromJson),
            new Registry<>(Registries.STRUCTURE, (JsonObject json) -> new Structure()));
    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public ReloadableServerRegistries.Holder reloadableRegistries() {
        return reloadableRegistries;
    }

    public StructureTemplateManager getStructureManager() {
        return structureManager;
    }
}
