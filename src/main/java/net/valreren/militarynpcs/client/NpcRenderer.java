/*
 * Draws armed NPCs with a humanoid model, worn armor and held items, using one fixed texture per
 * renderer. Before each frame it sets the arm poses from the entity's state, so an aggressive NPC
 * holding a gun raises it with both arms.
 */
package net.valreren.militarynpcs.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.valreren.militarynpcs.entity.ArmedNpcEntity;
import net.valreren.militarynpcs.item.GunItem;

/**
 * One renderer for every faction; only the texture differs.
 */
public class NpcRenderer<T extends ArmedNpcEntity> extends MobRenderer<T, HumanoidModel<T>> {

    private final ResourceLocation texture;

    public NpcRenderer(EntityRendererProvider.Context context, ResourceLocation texture) {
        // 0.5 is the shadow radius; the model is baked from the NPC layer registered in
        // ClientSetup.
        super(context, new HumanoidModel<>(context.bakeLayer(ModModelLayers.NPC)), 0.5f);
        this.texture = texture;
        // Armor is drawn with the zombie inner and outer armor layers.
        this.addLayer(new HumanoidArmorLayer<>(this,
                new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE_INNER_ARMOR)),
                new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE_OUTER_ARMOR)),
                context.getModelManager()));
        this.addLayer(new ItemInHandLayer<>(this, context.getItemInHandRenderer()));
    }

    @Override
    public void render(T entity, float yaw, float partialTicks, PoseStack pose,
                       MultiBufferSource bufferSource, int packedLight) {
        // The model is shared by every entity this renderer draws, so arm poses and crouching are
        // set every frame rather than left over from the previous entity.
        HumanoidModel<T> model = this.getModel();
        /* Shoulder the gun with both arms while aggressive. */
        boolean shouldering = entity.isAggressive() && entity.getMainHandItem().getItem() instanceof GunItem;
        model.rightArmPose = shouldering ? HumanoidModel.ArmPose.CROSSBOW_HOLD : HumanoidModel.ArmPose.ITEM;
        model.leftArmPose = shouldering ? HumanoidModel.ArmPose.CROSSBOW_HOLD : HumanoidModel.ArmPose.EMPTY;
        model.crouching = entity.isCrouching();

        super.render(entity, yaw, partialTicks, pose, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        // Ignores the entity: all entities of one type share the texture chosen at registration.
        return texture;
    }

}
