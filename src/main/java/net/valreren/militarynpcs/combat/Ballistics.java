/*
 * Resolves gunfire on the server as instant rays rather than projectile entities. fire casts one
 * ray per pellet from the shooter's eyes, stops it at the first solid block, then looks for the
 * nearest entity along the shortened segment. An entity hit is damaged through strike; otherwise a
 * block hit throws sparks. The first pellets also draw particle tracers, and each shot ends with
 * one firing sound and a muzzle puff, whatever the pellet count.
 */
package net.valreren.militarynpcs.combat;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.valreren.militarynpcs.item.GunType;

/**
 * Server-side hitscan bullet resolution with tracer, impact and muzzle effects.
 */
public final class Ballistics {

    /** Only this many pellets of a shot, the first ones, draw tracers. */
    private static final int TRACED_PELLETS = 3;
    /**
     * Caps the particles per tracer; past 30 blocks the particles only spread further apart.
     */
    private static final int MAX_TRACER_STEPS = 20;

    /**
     * Fire the gun's pellets from a shooter's eyes along the given direction.
     *
     * @param damageMul multiplier on the gun's base damage
     * @param spreadMul multiplier on the gun's spread
     */
    public static void fire(Level level, LivingEntity shooter, GunType gun, Vec3 direction,
                            float damageMul, float spreadMul) {
        // Hit detection and damage happen only on the server; a client-side call does nothing, not
        // even play a sound.
        if (level.isClientSide()) return;
        ServerLevel server = (ServerLevel) level;
        RandomSource random = shooter.getRandom();
        Vec3 eye = shooter.getEyePosition();
        // A near-zero direction cannot be normalized, so the shooter's look vector is used
        // instead.
        Vec3 aim = direction.lengthSqr() < 1.0E-6 ? shooter.getLookAngle() : direction.normalize();

        for (int pellet = 0; pellet < gun.pellets(); pellet++) {
            Vec3 rayDir = scatter(aim, gun.spread() * spreadMul, random);
            Vec3 end = eye.add(rayDir.scale(gun.range()));

            BlockHitResult blockHit = level.clip(new ClipContext(
                    eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, shooter));
            // Shortening the ray to the block hit keeps entities behind walls out of the entity
            // search below.
            if (blockHit.getType() != HitResult.Type.MISS) end = blockHit.getLocation();

            // Searches a box around the segment, grown by one block, for the entity hit closest to
            // the eye, leaving out the shooter, spectators and anyone riding with the shooter.
            EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(
                    level, shooter, eye, end,
                    new AABB(eye, end).inflate(1.0D),
                    target -> target.isPickable()
                            && !target.isSpectator()
                            && target != shooter
                            && !target.isPassengerOfSameVehicle(shooter));

            Vec3 impact = end;
            // An entity hit takes priority because the segment already ends at any block. Damage
            // per pellet is the gun's damage times damageMul, so a gun damage of 6 with a
            // damageMul of 1.5 gives 9.
            if (entityHit != null) {
                impact = entityHit.getLocation();
                strike(server, shooter, entityHit.getEntity(), gun.damage() * damageMul, impact);
            } else if (blockHit.getType() != HitResult.Type.MISS) {
                sparkOffBlock(server, blockHit);
            }

            if (pellet < TRACED_PELLETS) tracer(server, eye, impact);
        }

        // One sound per shot, not per pellet; the pitch varies by up to 0.04 either way.
        level.playSound(null, shooter.getX(), shooter.getEyeY(), shooter.getZ(),
                gun.fireSound().get(), SoundSource.PLAYERS, 1.6F,
                gun.pitch() + (random.nextFloat() - 0.5F) * 0.08F);

        /* A puff of smoke at the muzzle. */
        server.sendParticles(ParticleTypes.SMOKE,
                eye.x + aim.x * 0.9, eye.y + aim.y * 0.9, eye.z + aim.z * 0.9,
                3, 0.03, 0.03, 0.03, 0.01D);
    }

    /** The empty-magazine click, shared by every gun. */
    public static void dryFire(Level level, LivingEntity shooter) {
        level.playSound(null, shooter.getX(), shooter.getEyeY(), shooter.getZ(),
                SoundEvents.LEVER_CLICK, SoundSource.PLAYERS, 0.7F, 2.0F);
    }

    /** Bullet damage, hit particles and a small knockback on living targets. */
    private static void strike(ServerLevel level, LivingEntity shooter, Entity target,
                               float damage, Vec3 impact) {
        // hurt returns false when the target rejects the damage, for example while invulnerable,
        // and then no particles or knockback follow.
        if (!target.hurt(ModDamageTypes.bullet(level, shooter), damage)) return;
        level.sendParticles(ParticleTypes.DAMAGE_INDICATOR,
                impact.x, impact.y, impact.z, 2, 0.1, 0.1, 0.1, 0.05D);
        if (target instanceof LivingEntity living) {
            // The vector points from the target toward the shooter, which knockback turns into a
            // push away from the shooter.
            living.knockback(0.14D, shooter.getX() - target.getX(), shooter.getZ() - target.getZ());
        }
    }

    private static void sparkOffBlock(ServerLevel level, BlockHitResult hit) {
        Vec3 at = hit.getLocation();
        BlockState state = level.getBlockState(hit.getBlockPos());
        // Skips block particles when the position holds air, but the ricochet sound still plays.
        if (!state.isAir()) {
            level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, state),
                    at.x, at.y, at.z, 6, 0.08, 0.08, 0.08, 0.08D);
        }
        level.playSound(null, at.x, at.y, at.z,
                SoundEvents.STONE_BREAK, SoundSource.BLOCKS, 0.35F, 1.6F);
    }

    private static void tracer(ServerLevel level, Vec3 from, Vec3 to) {
        Vec3 span = to.subtract(from);
        double length = span.length();
        if (length < 0.5) return;
        // About one particle per 1.5 blocks: a 12-block shot gives 8 steps of 1.5, while a
        // 45-block shot hits the cap of 20 steps of 2.25 blocks.
        int steps = Math.min(MAX_TRACER_STEPS, Mth.ceil(length / 1.5));
        Vec3 step = span.scale(1.0D / steps);
        /* Start a little in front of the muzzle. */
        Vec3 at = from.add(step.scale(0.6));
        for (int i = 0; i < steps; i++) {
            level.sendParticles(ParticleTypes.ELECTRIC_SPARK, at.x, at.y, at.z, 1, 0.0, 0.0, 0.0, 0.0D);
            at = at.add(step);
        }
    }

    /** Gaussian scatter around {@code forward}, with the spread given in degrees. */
    private static Vec3 scatter(Vec3 forward, float spreadDegrees, RandomSource random) {
        if (spreadDegrees <= 0.0F) return forward;
        double spread = Math.toRadians(spreadDegrees);
        // Each axis gets an independent Gaussian offset whose standard deviation is half the
        // spread in radians, so a 4-degree spread gives about 0.035. Renormalizing turns the
        // nudged unit vector back into a direction.
        double x = random.nextGaussian() * spread * 0.5;
        double y = random.nextGaussian() * spread * 0.5;
        double z = random.nextGaussian() * spread * 0.5;
        return forward.add(x, y, z).normalize();
    }

    private Ballistics() {
    }
}
