/* Stand-in for Minecraft's LookControl: turns the mob to face what it was asked to look at. */
package net.minecraft.world.entity.ai.control;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;
    @Nullable
    private Entity lookAt;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float maxYawChange, float maxPitchChange) {
        this.lookAt = entity;
    }

    public void tick() {
        if (lookAt == null) return;
        mob.lookAtPoint(lookAt.getEyePosition());
        lookAt = null;
    }
}
