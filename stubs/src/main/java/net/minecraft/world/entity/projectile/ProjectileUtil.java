/* Stand-in for Minecraft's ProjectileUtil: the entity a segment strikes first. */
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    @Nullable
    public static EntityHitResult getEntityHitResult(Level level, Entity shooter, Vec3 from, Vec3 to, AABB searchBox,
                                                     Predicate<Entity> filter) {
        EntityHitResult nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity entity : level.getEntities(shooter, searchBox, filter)) {
            // Clips the bare box; Minecraft grows each box by a small margin before clipping.
            Vec3 hit = entity.getBoundingBox().clip(from, to).orElse(null);
            if (hit != null && hit.distanceToSqr(from) < best) {
                best = hit.distanceToSqr(from);
                nearest = new EntityHitResult(entity, hit);
            }
        }
        return nearest;
    }

    private ProjectileUtil() {
    }
}
