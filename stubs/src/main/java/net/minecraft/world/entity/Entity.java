/*
 * Stand-in for Minecraft's Entity: position and old position, movement scaled by
 * makeStuckInBlock and then cleared, entityInside for every block the box overlaps, eye height and
 * look angle. No gravity and no block collision.
 */
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    protected final RandomSource random = RandomSource.create();
    public int tickCount;
    public double xOld;
    public double yOld;
    public double zOld;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private Vec3 stuckSpeedMultiplier = Vec3.ZERO;
    private float yRot;
    private float xRot;
    /**
     * Starts true, and no code shown here changes it except setOnGround, because there is no
     * collision. In Minecraft it starts false and each move sets it from the blocks below.
     */
    private boolean onGround = true;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public RandomSource getRandom() {
        return random;
    }

    /**
     * The body is empty in this stub, whereas Minecraft's Entity.tick runs the base tick.
     */
    public void tick() {
    }

    public void setOldPos() {
        xOld = getX();
        yOld = getY();
        zOld = getZ();
    }

    /** Moves the entity, then lets every block its box overlaps act on it. */
    public void move(Vec3 movement) {
        if (stuckSpeedMultiplier.lengthSqr() > 1.0E-7D) {
            movement = movement.multiply(stuckSpeedMultiplier);
            stuckSpeedMultiplier = Vec3.ZERO;
            deltaMovement = Vec3.ZERO;
        }
        // The movement is added straight to the position, with no block collision. Minecraft clips
        // it against blocks and sets the collision and onGround flags from the result.
        setPos(position.add(movement));
        AABB box = getBoundingBox().deflate(1.0E-5D);
        for (int x = (int) Math.floor(box.minX); x <= (int) Math.floor(box.maxX); x++) {
            for (int y = (int) Math.floor(box.minY); y <= (int) Math.floor(box.maxY); y++) {
                for (int z = (int) Math.floor(box.minZ); z <= (int) Math.floor(box.maxZ); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    level.getBlockState(pos).entityInside(level, pos, this);
                }
            }
        }
    }

    public void makeStuckInBlock(BlockState state, Vec3 multiplier) {
        stuckSpeedMultiplier = multiplier;
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public void setPos(Vec3 position) {
        this.position = position;
    }

    public void moveTo(double x, double y, double z) {
        setPos(new Vec3(x, y, z));
        setOldPos();
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(getX(), getY(), getZ());
    }

    public AABB getBoundingBox() {
        double half = type.width / 2.0D;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.height, getZ() + half);
    }

    public float getEyeHeight() {
        return type.eyeHeight;
    }

    public double getEyeY() {
        return getY() + getEyeHeight();
    }

    public Vec3 getEyePosition() {
        return new Vec3(getX(), getEyeY(), getZ());
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    /** The unit vector the entity faces, from its pitch and yaw. */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** Turns the entity to face a point. */
    public void lookAtPoint(Vec3 point) {
        Vec3 to = point.subtract(getEyePosition());
        yRot = (float) Math.toDegrees(Math.atan2(to.z, to.x)) - 90.0F;
        xRot = (float) -Math.toDegrees(Math.atan2(to.y, Math.sqrt(to.x * to.x + to.z * to.z)));
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public double distanceToSqr(double x, double y, double z) {
        return position.distanceToSqr(new Vec3(x, y, z));
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /**
     * Reads the shift flag directly, where Minecraft checks for the crouching pose.
     */
    public boolean isCrouching() {
        return shiftKeyDown;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isPickable() {
        return false;
    }

    public boolean isSpectator() {
        return false;
    }

    /** The stand-in has no vehicles. */
    public boolean isPassengerOfSameVehicle(Entity other) {
        return false;
    }

    /**
     * Always false, where Minecraft compares the two entities' teams.
     */
    public boolean isAlliedTo(Entity other) {
        return false;
    }

    public boolean isAlive() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
    }
}
