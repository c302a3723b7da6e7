/* Stand-in for Minecraft's Player: an inventory, item cooldowns, game-mode abilities and melee attacks. */
package net.minecraft.world.entity.player;

import net.minecraft.stats.Stat;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();
    private final GameType gameType;

    public Player(Level level, GameType gameType) {
        super(EntityType.PLAYER, level);
        this.gameType = gameType;
        // Spectators here may fly but are not set flying; in Minecraft, spectator mode also turns
        // flying on.
        abilities.instabuild = gameType == GameType.CREATIVE;
        abilities.mayfly = gameType == GameType.CREATIVE || gameType == GameType.SPECTATOR;
        abilities.invulnerable = abilities.mayfly;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.1D).add(Attributes.ATTACK_SPEED);
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
        inventory.tick();
    }

    /**
     * Minecraft's Player also scales damage by attack strength and adds critical hits and sweeps;
     * this stub hands only the target and a player-attack source to meleeHit.
     */
    public void attack(Entity target) {
        meleeHit(target, damageSources().playerAttack(this));
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItem(slotIndex(slot));
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        inventory.setItem(slotIndex(slot), stack);
    }

    /** Main hand is the selected hotbar slot, then the four armour slots from the feet up, then the offhand. */
    private int slotIndex(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.selected;
            case FEET -> Inventory.MAIN_SIZE;
            case LEGS -> Inventory.MAIN_SIZE + 1;
            case CHEST -> Inventory.MAIN_SIZE + 2;
            // BODY shares the head slot here; Minecraft's Player keeps no item for BODY.
            case HEAD, BODY -> Inventory.MAIN_SIZE + 3;
            case OFFHAND -> Inventory.OFFHAND_SLOT;
        };
    }

    @Override
    public boolean canBeSeenAsEnemy() {
        return !abilities.invulnerable && super.canBeSeenAsEnemy();
    }

    @Override
    public boolean isSpectator() {
        return gameType == GameType.SPECTATOR;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    /** The stand-in keeps no statistics. */
    public void awardStat(Stat<?> stat) {
    }
}
