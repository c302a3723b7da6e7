/* Stand-in for Minecraft's HumanoidModel: the humanoid parts, and the poses of the arms and body. */
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    private static final List<String> PARTS = List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg");
    public ArmPose leftArmPose = ArmPose.EMPTY;
    public ArmPose rightArmPose = ArmPose.EMPTY;
    public boolean crouching;

    /** Fails, as in the game, when the baked layer is not a humanoid mesh. */
    public HumanoidModel(ModelPart root) {
        PARTS.forEach(root::getChild);
    }

    public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
        return new MeshDefinition(PARTS);
    }

    public enum ArmPose {
        EMPTY, ITEM, CROSSBOW_HOLD
    }
}
