/*
 * Stand-in for Minecraft's Mob: goal and target selectors ticked in its AI step, a target,
 * straight-line navigation, movement and look controls, line-of-sight sensing, melee attacks and
 * equipment that drops by the chances set on it.
 */
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    /** The chance an item in a slot drops on death until something sets another. */
    private static final float DEFAULT_DROP_CHANCE = 0.085F;
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private final PathNavigation navigation = new PathNavigation(this);
    private final MoveControl moveControl = new MoveControl(this);
    private final LookControl lookControl = new LookControl(this);
    private final Sensing sensing = new Sensing(this);
    protected int xpReward;
    @Nullable
    private LivingEntity target;
    private boolean noAi;
    private boolean aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0D);
    }

    protected void registerGoals() {
    }

    @Override
    protected void serverAiStep() {
        if (noAi) return;
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        moveControl.tick();
        lookControl.tick();
    }

    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                        @Nullable SpawnGroupData groupData) {
        // Returns the group data unchanged. Minecraft's Mob also adds a random follow-range bonus
        // here and may make the mob left-handed.
        return groupData;
    }

    /** The standard check: something to stand on, unless a spawner places the mob. */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, ServerLevelAccessor level,
                                             MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Any block that is not air counts as ground here, which is looser than Minecraft's check
        // that the block below is a valid spawn.
        return spawnType == MobSpawnType.SPAWNER || !level.getBlockState(pos.below()).isAir();
    }

    public boolean doHurtTarget(Entity target) {
        return meleeHit(target, damageSources().mobAttack(this));
    }

    public boolean isWithinMeleeAttackRange(LivingEntity target) {
        double reach = Math.sqrt(2.04D) - 0.6D;
        return getBoundingBox().inflate(reach, 0.0D, reach).intersects(target.getBoundingBox());
    }

    @Override
    protected void dropCustomDeathLoot(DamageSource source) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            if (!stack.isEmpty() && random.nextFloat() < dropChances.getOrDefault(slot, DEFAULT_DROP_CHANCE)) {
                spawnAtLocation(stack);
            }
        }
    }

    public void setDropChance(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    public void lookAt(Entity entity, float maxYawChange, float maxPitchChange) {
        // Both limits are ignored and the mob turns at once, where Minecraft turns by at most
        // maxYawChange and maxPitchChange degrees per call.
        lookAtPoint(entity.getEyePosition());
    }

    @Nullable
    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    public MoveControl getMoveControl() {
        return moveControl;
    }

    public LookControl getLookControl() {
        return lookControl;
    }

    public Sensing getSensing() {
        return sensing;
    }

    public void setNoAi(boolean noAi) {
        this.noAi = noAi;
    }

    public boolean isAggressive() {
        return aggressive;
    }

    public void setAggressive(boolean aggressive) {
        this.aggressive = aggressive;
    }

    /** Nothing in the stand-in asks a mob to persist. */
    public boolean isPersistenceRequired() {
        return false;
    }

    /** The stand-in has no despawning, so this is only asked, never acted on. */
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return true;
    }

    /** The stand-in's mobs pick nothing up. */
    public void setCanPickUpLoot(boolean canPickUpLoot) {
    }
}
