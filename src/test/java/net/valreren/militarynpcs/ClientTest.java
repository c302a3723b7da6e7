/*
 * Loads the client side of the mod and checks that each NPC type's renderer points at a texture
 * named after the entity id and that the texture file is on the classpath. It then renders a
 * soldier holding an AK-14 twice, first calm and then aggressive, and reads back the arm poses the
 * render call left on the model.
 */
package net.valreren.militarynpcs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.model.HumanoidModel.ArmPose;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.valreren.militarynpcs.client.NpcRenderer;
import net.valreren.militarynpcs.entity.SoldierEntity;
import net.valreren.militarynpcs.item.Guns;
import net.valreren.militarynpcs.item.ModArmorMaterials;
import net.valreren.militarynpcs.registry.ModEntities;
import net.valreren.militarynpcs.registry.ModItems;

class ClientTest {
    /**
     * Looks the texture up as resource packs lay it out, assets/<namespace>/<path>, through the
     * test class loader; a null resource means the file is not packaged.
     */
    private static boolean exists(ResourceLocation texture) {
        return ClientTest.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
    }

    @SuppressWarnings("unchecked")
    @Test
    void the_client_renders_each_npc_with_its_skin_and_shoulders_a_gun_in_a_fight() {
        // Loading with the client dist is what fills entityRenderers: one renderer per mod entity
        // type, so seven.
        Map<EntityType<?>, EntityRenderer<?>> renderers = ModLoader.load(Dist.CLIENT).entityRenderers();
        assertEquals(7, renderers.size());
        ServerLevel level = new ServerLevel(new MinecraftServer());
        // The garrison types plus the two hostile factions together cover every NPC type checked
        // here.
        List<DeferredHolder<EntityType<?>, ? extends EntityType<?>>> types = new ArrayList<>(ModEntities.garrison());
        types.addAll(List.of(ModEntities.BANDIT, ModEntities.RENEGADE));
        for (DeferredHolder<EntityType<?>, ? extends EntityType<?>> type : types) {
            EntityRenderer<net.minecraft.world.entity.Entity> renderer =
                    (EntityRenderer<net.minecraft.world.entity.Entity>) renderers.get(type.get());
            ResourceLocation texture = renderer.getTextureLocation(type.get().create(level));
            // The texture path must be textures/entity/<registry id path>.png, so the sniper's is
            // textures/entity/sniper.png.
            assertEquals("textures/entity/" + type.getId().path() + ".png", texture.path());
            assertTrue(exists(texture), texture + " is missing");
        }
        // The first kevlar armour layer's texture, as resolved with false, must be packaged too.
        assertTrue(exists(ModArmorMaterials.KEVLAR.get().layers().get(0).texture(false)));

        NpcRenderer<SoldierEntity> renderer = (NpcRenderer<SoldierEntity>) renderers.get(ModEntities.SOLDIER.get());
        SoldierEntity soldier = ModEntities.SOLDIER.get().create(level);
        soldier.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.gun(Guns.AK14)));
        // The render call is made only for the arm poses it leaves on the model; a gun held while
        // calm sits in the right hand alone.
        renderer.render(soldier, 0, 0, null, null, 0);
        assertEquals(ArmPose.ITEM, renderer.getModel().rightArmPose);
        assertEquals(ArmPose.EMPTY, renderer.getModel().leftArmPose);
        // Aggression switches both arms to the crossbow hold, the two-handed shouldered pose.
        soldier.setAggressive(true);
        renderer.render(soldier, 0, 0, null, null, 0);
        assertEquals(ArmPose.CROSSBOW_HOLD, renderer.getModel().rightArmPose);
        assertEquals(ArmPose.CROSSBOW_HOLD, renderer.getModel().leftArmPose);
    }
}
