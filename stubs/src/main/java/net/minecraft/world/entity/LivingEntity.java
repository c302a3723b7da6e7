/*
 * Stand-in for Minecraft's LivingEntity: attributes from the registered supplier plus what the
 * equipment and effects add, health, equipment slots, effects, knockback, the 10-tick hurt
 * cooldown (skipped by damage tagged minecraft:bypasses_cooldown), armour reduction, and death with
 * the type's loot table.
 */
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.Difficulty;

public abstract class LivingEntity extends Entity {
    /** Ground friction: what is left of the movement after each tick. */
    private static final double FRICTION = 0.546D;
    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private float health;
    public int invulnerableTime;
    protected float lastHurt;
    @Nullable
    private DamageSource lastDamageSource;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = (float) attributes.getBaseValue(Attributes.MAX_HEALTH);
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
    }

    /** The base value, plus what the items in their slots add, scaled by active effects. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        double value = attributes.getBaseValue(attribute);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            for (ItemAttributeModifiers.Entry entry : getItemBySlot(slot).getItem().getDefaultAttributeModifiers().modifiers()) {
                if (entry.attribute() == attribute && entry.slot() == slot) value += entry.amount();
            }
        }
        for (MobEffectInstance effect : effects.values()) {
            if (effect.getEffect().value().attribute() == attribute) {
                value *= 1.0D + effect.getEffect().value().amountPerLevel() * (effect.getAmplifier() + 1);
            }
        }
        return value;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Mth.clamp(health, 0.0F, getMaxHealth());
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !isDeadOrDying();
    }

    @Override
    public boolean isPickable() {
        // Dying entities stop being pickable here, while Minecraft's LivingEntity stays pickable
        // until it is removed.
        return isAlive();
    }

    @Override
    public void tick() {
        if (invulnerableTime > 0) invulnerableTime--;
        effects.values().removeIf(effect -> !effect.tick());
        aiStep();
    }

    public void aiStep() {
        if (!isDeadOrDying()) serverAiStep();
        move(getDeltaMovement());
        // All three axes are scaled by the same factor, with no gravity. Minecraft uses block
        // friction for horizontal speed and 0.98 after gravity for vertical speed, so 0.546 only
        // matches horizontal walking on ordinary ground.
        setDeltaMovement(getDeltaMovement().scale(FRICTION));
    }

    protected void serverAiStep() {
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive()) return false;
        if (invulnerableTime > 10 && !source.is(DamageTypeTags.BYPASSES_COOLDOWN)) {
            // Inside the cooldown only the part of a stronger hit that exceeds the last one lands.
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(source, amount);
        }
        lastDamageSource = source;
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = tickCount;
        }
        // Unlike Minecraft, hurt applies no knockback from the attacker, so callers that want it
        // must call knockback themselves.
        if (isDeadOrDying()) die(source);
        return true;
    }

    /** Armour and its toughness absorb part of the hit, as the game's combat rules have it. */
    protected void actuallyHurt(DamageSource source, float amount) {
        float armor = (float) getAttributeValue(Attributes.ARMOR);
        float toughness = (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS);
        float absorbed = Mth.clamp(armor - amount / (2.0F + toughness / 4.0F), armor * 0.2F, 20.0F);
        // Unlike Minecraft, ignores absorption, the Resistance effect and protection enchantments.
        setHealth(health - amount * (1.0F - absorbed / 25.0F));
    }

    public void die(DamageSource source) {
        if (level() instanceof ServerLevel server) {
            for (ItemStack drop : server.getServer().reloadableRegistries().getLootTable(getType().getDefaultLootTable())
                    .getRandomItems(random)) {
                spawnAtLocation(drop);
            }
            dropCustomDeathLoot(source);
        }
        // Removes the entity at once, where Minecraft keeps it for a 20-tick death animation.
        discard();
    }

    protected void dropCustomDeathLoot(DamageSource source) {
    }

    public void spawnAtLocation(ItemStack stack) {
        level().addFreshEntity(new ItemEntity(level(), getX(), getY(), getZ(), stack));
    }

    /** Hits with the attack damage attribute, which counts the held weapon, and lets the weapon act on the target. */
    protected boolean meleeHit(Entity target, DamageSource source) {
        ItemStack weapon = getMainHandItem();
        boolean hurt = target.hurt(source, (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
        if (hurt && target instanceof LivingEntity living && !weapon.isEmpty()) weapon.getItem().hurtEnemy(weapon, living, this);
        return hurt;
    }

    public void knockback(double strength, double x, double z) {
        strength *= 1.0D - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0D) return;
        Vec3 push = new Vec3(x, 0.0D, z).normalize().scale(strength);
        Vec3 old = getDeltaMovement();
        // Vertical speed is kept as it was, whereas Minecraft, on the ground, raises it to half
        // the old value plus the strength, at most 0.4.
        setDeltaMovement(old.x / 2.0D - push.x, old.y, old.z / 2.0D - push.z);
    }

    @Nullable
    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public boolean canAttack(LivingEntity target) {
        return !(target instanceof Player && level().getDifficulty() == Difficulty.PEACEFUL) && target.canBeSeenAsEnemy();
    }

    public boolean canBeSeenAsEnemy() {
        return isAlive() && !isSpectator();
    }

    /** Whether nothing solid stands between this entity's eyes and the other's. */
    public boolean hasLineOfSight(Entity other) {
        Vec3 from = getEyePosition();
        Vec3 to = other.getEyePosition();
        return to.distanceTo(from) <= 128.0D && level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** The arm swing is only drawn, and the stand-in draws nothing. */
    public void swing(InteractionHand hand) {
    }

    public boolean addEffect(MobEffectInstance effect) {
        // A new effect always replaces any existing one and is always accepted. Minecraft merges
        // it with an active effect and can refuse it.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    public DamageSources damageSources() {
        return level().damageSources();
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        // Minecraft's LivingEntity uses the generic hurt and death sounds rather than the
        // player's.
        return SoundEvents.PLAYER_HURT;
    }

    protected SoundEvent getDeathSound() {
        return SoundEvents.PLAYER_DEATH;
    }

    protected float getSoundVolume() {
        return 1.0F;
    }
}
