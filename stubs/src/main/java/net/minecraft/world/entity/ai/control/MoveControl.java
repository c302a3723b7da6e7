/* Stand-in for Minecraft's MoveControl: walks toward a wanted position or strafes, at the mob's movement speed. */
package net.minecraft.world.entity.ai.control;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    /** Strafing goes at a quarter of the walking speed. */
    private static final double STRAFE_SPEED = 0.25D;
    private final Mob mob;
    @Nullable
    private Vec3 wanted;
    private double speedModifier;
    private float strafeForwards;
    private float strafeRight;
    private boolean strafing;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void setWantedPosition(double x, double y, double z, double speedModifier) {
        this.wanted = new Vec3(x, y, z);
        this.speedModifier = speedModifier;
        this.strafing = false;
    }

    /** Moves forwards (negative: back) and sideways relative to where the mob faces. */
    public void strafe(float forwards, float right) {
        this.strafeForwards = forwards;
        this.strafeRight = right;
        this.strafing = true;
        this.wanted = null;
    }

    /**
     * Sets the velocity itself and turns the mob at once, unlike Minecraft's MoveControl, which
     * sets speed and forward input and turns at most 90 degrees a tick.
     */
    public void tick() {
        double speed = mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
        Vec3 step;
        if (strafing) {
            double yaw = Math.toRadians(mob.getYRot());
            Vec3 input = new Vec3(strafeRight, 0.0D, strafeForwards).normalize().scale(speed * STRAFE_SPEED);
            step = new Vec3(input.x * Math.cos(yaw) - input.z * Math.sin(yaw), 0.0D, input.z * Math.cos(yaw) + input.x * Math.sin(yaw));
        } else if (wanted != null) {
            Vec3 to = new Vec3(wanted.x - mob.getX(), 0.0D, wanted.z - mob.getZ());
            step = to.normalize().scale(Math.min(to.length(), speed * speedModifier));
            mob.setYRot((float) Math.toDegrees(Math.atan2(to.z, to.x)) - 90.0F);
        } else {
            return;
        }
        mob.setDeltaMovement(step.x, mob.getDeltaMovement().y, step.z);
        wanted = null;
        strafing = false;
    }
}
