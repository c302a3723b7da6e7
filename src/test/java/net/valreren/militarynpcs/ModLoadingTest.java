/*
 * Boots the mod on the server side and checks that each deferred register put the expected number
 * of entries under the militarynpcs namespace. Each mod entity type must then have a registered
 * spawn rule. The game test holder must be MilitaryNpcsGameTests, and no client renderers may be
 * set up.
 */
package net.valreren.militarynpcs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.fml.ModLoader;

class ModLoadingTest {
    /**
     * Counts the registry ids whose namespace is militarynpcs, whatever their path.
     */
    private static long ours(Registry<?> registry) {
        return registry.entries().keySet().stream().filter(id -> id.namespace().equals("militarynpcs")).count();
    }

    @Test
    void the_host_starts_the_mod_and_every_register_binds() {
        ModLoader loader = TestWorld.mod();
        assertTrue(loader.mod() instanceof MilitaryNpcs);
        assertEquals("militarynpcs", loader.modId());
        // Two blocks, 32 items, seven NPC types, the AMMO and BURST components, one armour
        // material and one creative tab.
        assertEquals(2, ours(BuiltInRegistries.BLOCK));
        assertEquals(32, ours(BuiltInRegistries.ITEM));
        assertEquals(7, ours(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(2, ours(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertEquals(1, ours(BuiltInRegistries.ARMOR_MATERIAL));
        assertEquals(1, ours(BuiltInRegistries.CREATIVE_MODE_TAB));
        // A new ServerLevel with no blocks placed, used only for the spawn rule check.
        ServerLevel empty = new ServerLevel(new net.minecraft.server.MinecraftServer());
        for (Map.Entry<ResourceLocation, EntityType<?>> type : BuiltInRegistries.ENTITY_TYPE.entries().entrySet()) {
            if (!type.getKey().namespace().equals("militarynpcs")) continue;
            DefaultAttributes.getSupplier(type.getValue());
            // Nothing to stand on: only a registered spawn rule can refuse the spawn.
            assertFalse(SpawnPlacements.checkSpawnRules(type.getValue(), empty, MobSpawnType.SPAWN_EGG, BlockPos.ZERO,
                    empty.getRandom()), type.getKey() + " has no spawn rule");
        }
        // MilitaryNpcsGameTests must be the only holder, since GameTestsTest gathers its game
        // tests from this list.
        assertEquals(java.util.List.of(MilitaryNpcsGameTests.class), loader.gameTestHolders());
        assertTrue(loader.entityRenderers().isEmpty(), "client subscribers ran on the server");
    }
}
