/*
 * Registers, on the client only, the humanoid model layer and one renderer per NPC entity type.
 * The layer definition is registered under ModModelLayers.NPC, which every NpcRenderer bakes in
 * its constructor, so both handlers must stay registered together. Dist.CLIENT keeps these
 * client-only classes from being loaded on a dedicated server.
 */
package net.valreren.militarynpcs.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.valreren.militarynpcs.MilitaryNpcs;
import net.valreren.militarynpcs.registry.ModEntities;

/**
 * Client-only registration of model layers and entity renderers.
 */
@EventBusSubscriber(modid = "militarynpcs", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Builds the standard humanoid mesh with no inflation and no vertical offset, laid out for
        // a 64 by 64 texture, which each NPC skin must match.
        event.registerLayerDefinition(
                ModModelLayers.NPC,
                () -> LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64));
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each entity type gets its own renderer instance that differs only in the texture path
        // under the mod's namespace, so a new faction needs its own call here and a matching
        // texture file.
        event.registerEntityRenderer(
                ModEntities.SOLDIER.get(),
                ctx -> new NpcRenderer<>(ctx, MilitaryNpcs.id("textures/entity/soldier.png")));
        event.registerEntityRenderer(
                ModEntities.OFFICER.get(),
                ctx -> new NpcRenderer<>(ctx, MilitaryNpcs.id("textures/entity/officer.png")));
        event.registerEntityRenderer(
                ModEntities.SNIPER.get(),
                ctx -> new NpcRenderer<>(ctx, MilitaryNpcs.id("textures/entity/sniper.png")));
        event.registerEntityRenderer(
                ModEntities.HEAVY_GUNNER.get(),
                ctx -> new NpcRenderer<>(ctx, MilitaryNpcs.id("textures/entity/heavy_gunner.png")));
        event.registerEntityRenderer(
                ModEntities.BUNKER_GUARD.get(),
                ctx -> new NpcRenderer<>(ctx, MilitaryNpcs.id("textures/entity/bunker_guard.png")));
        event.registerEntityRenderer(
                ModEntities.BANDIT.get(),
                ctx -> new NpcRenderer<>(ctx, MilitaryNpcs.id("textures/entity/bandit.png")));
        event.registerEntityRenderer(
                ModEntities.RENEGADE.get(),
                ctx -> new NpcRenderer<>(ctx, MilitaryNpcs.id("textures/entity/renegade.png")));
    }

    private ClientSetup() {
    }
}
