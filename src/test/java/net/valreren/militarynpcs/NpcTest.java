/*
 * Tests the NPCs in a test world: spawn eggs and loadouts, the distance each one closes to before
 * attacking, and burst timing. It also covers which faction targets which, alerts when a uniform
 * is hurt, spawn rules and biome spawns, death loot, and armour. The mod is loaded once before all
 * the tests. Damage is dealt through hit, which is a player attack, so alerted soldiers end up
 * targeting a player.
 */
package net.valreren.militarynpcs;

import static net.minecraft.world.entity.MobSpawnType.*;
import static net.valreren.militarynpcs.registry.ModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.valreren.militarynpcs.entity.ArmedNpcEntity;
import net.valreren.militarynpcs.item.AmmoItem;
import net.valreren.militarynpcs.item.Guns;
import net.valreren.militarynpcs.registry.ModItems;

class NpcTest {
    @BeforeAll
    static void start() {
        // Registers the mod's types and items once for every test in the class.
        TestWorld.mod();
    }

    private static String read(String path) throws IOException {
        // Reads a data pack file from the classpath under data/militarynpcs/.
        return new String(NpcTest.class.getResourceAsStream("/data/militarynpcs/" + path).readAllBytes());
    }

    /** An NPC with the weapon, targeting a noAi zombie x blocks away. */
    private static ArmedNpcEntity armed(ServerLevel level, EntityType<? extends ArmedNpcEntity> type, Item weapon, int x) {
        // The zombie has no AI, so it stands still and never fights back; the NPC is handed it as
        // a target rather than finding it.
        Mob zombie = TestWorld.spawn(level, EntityType.ZOMBIE, x, 0);
        zombie.setNoAi(true);
        ArmedNpcEntity npc = TestWorld.spawn(level, type, 0, 0);
        npc.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(weapon));
        npc.setTarget(zombie);
        return npc;
    }

    @Test
    void each_spawn_egg_spawns_its_own_type_with_a_loadout() {
        ServerLevel level = TestWorld.level();
        // The sniper and heavy gunner always hold one fixed gun; any other type just has to hold
        // something.
        var fixed = Map.of(SNIPER.get(), ModItems.gun(Guns.M24), HEAVY_GUNNER.get(), ModItems.gun(Guns.M60));
        int eggs = 0;
        for (var item : BuiltInRegistries.ITEM.entries().entrySet()) {
            if (!(item.getValue() instanceof DeferredSpawnEggItem egg)) continue;
            EntityType<?> type = egg.getType(new ItemStack(egg));
            // Each spawn egg's id must be its entity's short name plus _spawn_egg, as in
            // sniper_spawn_egg.
            assertEquals(item.getKey().path(), type.toShortString() + "_spawn_egg");
            // Each egg spawns three blocks further along x than the one before.
            ItemStack held = ((Mob) type.spawn(level, new BlockPos(3 * eggs++, 1, 0), SPAWN_EGG)).getMainHandItem();
            assertTrue(fixed.containsKey(type) ? held.is(fixed.get(type)) : !held.isEmpty(), type.toShortString());
        }
        assertEquals(7, eggs);
    }

    /** How far from the zombie the NPC stopped to shoot. */
    private static double engage(EntityType<? extends ArmedNpcEntity> type, Item weapon, boolean slows) {
        ServerLevel level = TestWorld.level();
        ArmedNpcEntity npc = armed(level, type, weapon, 30);
        LivingEntity zombie = npc.getTarget();
        double stop = 0;
        // Gives up after 1200 ticks and stops as soon as the zombie loses any health.
        for (int i = 0; i < 1200 && zombie.getHealth() == zombie.getMaxHealth(); i++) {
            level.tick();
            // The distance is taken on the first tick navigation reports done, where the NPC
            // stopped approaching, and is kept from then on.
            if (stop == 0 && npc.getNavigation().isDone()) stop = zombie.getX() - npc.getX();
        }
        assertTrue(zombie.getHealth() < zombie.getMaxHealth(), type.toShortString());
        assertEquals(slows, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN) != null);
        return stop;
    }

    @Test
    void an_npc_closes_to_its_weapon_range_and_attacks() {
        // From 30 blocks out, a soldier with the AK-14 stops about 24 blocks away and a guard with
        // the Desert Eagle about 14; a baton has to reach the zombie and leaves it slowed.
        assertEquals(24, engage(SOLDIER.get(), ModItems.gun(Guns.AK14), false), 0.5);
        assertEquals(14, engage(BUNKER_GUARD.get(), ModItems.gun(Guns.DESERT_EAGLE), false), 0.5);
        engage(BUNKER_GUARD.get(), ModItems.RIOT_BATON.get(), true);
    }

    @Test
    void a_burst_gun_lands_three_rounds_three_ticks_apart() {
        ServerLevel level = TestWorld.level();
        LivingEntity zombie = armed(level, SOLDIER.get(), ModItems.gun(Guns.M16), 6).getTarget();
        List<Integer> hits = new ArrayList<>();
        // Records every tick on which the zombie lost health over 40 ticks.
        for (int tick = 0; tick < 40; tick++) {
            float before = zombie.getHealth();
            level.tick();
            if (zombie.getHealth() < before) hits.add(tick);
        }
        // One M16 burst lands three hits, each three ticks after the last; with no hits at all,
        // the -1 makes the comparison fail.
        int first = hits.isEmpty() ? -1 : hits.get(0);
        assertEquals(List.of(first, first + 3, first + 6), hits);
    }

    /**
     * For each candidate, builds a new level with the attacker at the origin and the candidate 6
     * blocks away. It ticks up to 200 times until the attacker targets that candidate, then checks
     * that the outcome matches expected.
     */
    private static void targets(EntityType<? extends Mob> attacker, boolean expected, EntityType<?>... candidates) {
        for (EntityType<?> candidate : candidates) {
            ServerLevel level = TestWorld.level();
            Mob mob = TestWorld.spawn(level, attacker, 0, 0);
            // Players are built directly, other candidates come from their entity type, and mob
            // candidates are frozen with noAi.
            var other = candidate == EntityType.PLAYER ? new Player(level, GameType.SURVIVAL) : (LivingEntity) candidate.create(level);
            other.moveTo(6, 1, 0);
            level.addFreshEntity(other);
            if (other instanceof Mob still) still.setNoAi(true);
            for (int i = 0; i < 200 && mob.getTarget() != other; i++) level.tick();
            assertEquals(expected, mob.getTarget() == other, attacker.toShortString() + " targets " + candidate.toShortString());
        }
    }

    @Test
    void each_faction_targets_its_enemies_only() {
        // Soldiers go for bandits, renegades and zombies but not creepers or officers. Bandits go
        // for players, soldiers, renegades, villagers and iron golems but not each other.
        // Renegades go for each other and zombies but not armour stands.
        targets(SOLDIER.get(), true, BANDIT.get(), RENEGADE.get(), EntityType.ZOMBIE);
        targets(SOLDIER.get(), false, EntityType.CREEPER, OFFICER.get());
        targets(BANDIT.get(), true, EntityType.PLAYER, SOLDIER.get(), RENEGADE.get(), EntityType.VILLAGER, EntityType.IRON_GOLEM);
        targets(BANDIT.get(), false, BANDIT.get());
        targets(RENEGADE.get(), true, RENEGADE.get(), EntityType.ZOMBIE);
        targets(RENEGADE.get(), false, EntityType.ARMOR_STAND);

        ServerLevel level = TestWorld.level();
        Mob renegade = TestWorld.spawn(level, RENEGADE.get(), -6, 0);
        renegade.setNoAi(true);
        Mob hurt = TestWorld.spawn(level, BANDIT.get(), 0, 0);
        // 40 from the renegade: beyond its follow range (36), within the hurt bandit's
        Mob idle = TestWorld.spawn(level, BANDIT.get(), 34, 0);
        // After one tick the hurt bandit targets its attacker, and so does the idle bandit, which
        // the renegade could not reach on its own.
        hurt.hurt(level.damageSources().mobAttack(renegade), 1);
        TestWorld.tick(level, 1);
        assertSame(renegade, hurt.getTarget());
        assertSame(renegade, idle.getTarget());
    }

    @Test
    void a_hurt_uniform_alerts_idle_soldiers_within_its_radius_only() {
        // Alert radius per hurt type: soldier 32, officer 52, bunker guard 24. The near soldier
        // sits one block inside the radius and the far one one block outside it, on the other
        // side.
        Map.of(SOLDIER.get(), 32, OFFICER.get(), 52, BUNKER_GUARD.get(), 24).forEach((type, radius) -> {
            ServerLevel level = TestWorld.level();
            Mob hurt = TestWorld.spawn(level, type, 0, 0);
            Mob near = TestWorld.spawn(level, SOLDIER.get(), radius - 1, 0);
            Mob far = TestWorld.spawn(level, SOLDIER.get(), -radius - 1, 0);
            List.of(hurt, near, far).forEach(mob -> mob.setNoAi(true));
            hit(hurt, 1);
            // The blow comes from a player through hit, so the alerted soldier targets a Player.
            assertInstanceOf(Player.class, near.getTarget(), type.toShortString());
            assertNull(far.getTarget());
        });
    }

    private static boolean spawns(ServerLevel level, EntityType<?> type, MobSpawnType reason, int y) {
        return SpawnPlacements.checkSpawnRules(type, level, reason, new BlockPos(0, y, 0), level.getRandom());
    }

    @Test
    void spawn_rules_and_biome_spawns_follow_each_faction() throws IOException {
        ServerLevel level = TestWorld.level();
        for (var uniform : garrison()) {
            // Garrison types never spawn naturally here, but they do spawn from eggs.
            assertFalse(spawns(level, uniform.get(), NATURAL, 1), uniform.getId().path());
            assertTrue(spawns(level, uniform.get(), SPAWN_EGG, 1), uniform.getId().path());
        }
        assertFalse(spawns(level, BANDIT.get(), NATURAL, 1));
        assertTrue(spawns(level, RENEGADE.get(), NATURAL, 1));
        // At daytime 18000 bandits spawn naturally at y 1 but not at y 5; peaceful difficulty
        // blocks both factions.
        level.setDayTime(18000);
        assertTrue(spawns(level, BANDIT.get(), NATURAL, 1));
        assertFalse(spawns(level, BANDIT.get(), NATURAL, 5));
        level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(spawns(level, BANDIT.get(), NATURAL, 1));
        assertFalse(spawns(level, RENEGADE.get(), NATURAL, 1));

        for (var type : List.of(BANDIT, RENEGADE)) {
            // Each hostile faction has a biome modifier that adds its own entity type to every
            // overworld biome.
            var json = JsonParser.parseString(read("neoforge/biome_modifier/" + type.getId().path() + "_spawns.json")).getAsJsonObject();
            assertEquals("neoforge:add_spawns", json.get("type").getAsString());
            assertEquals("#minecraft:is_overworld", json.get("biomes").getAsString());
            String spawned = json.getAsJsonObject("spawners").get("type").getAsString();
            assertSame(type.get(), BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(spawned)), spawned);
        }
    }

    @Test
    void a_dying_npc_drops_a_loot_roll_and_seldom_its_weapon() throws IOException {
        ServerLevel level = TestWorld.level();
        var ours = List.of(SOLDIER, OFFICER, SNIPER, HEAVY_GUNNER, BUNKER_GUARD, BANDIT, RENEGADE);
        int weapons = 0;
        // 210 deaths, 30 per type, taken in the order of ours.
        for (int i = 0; i < 210; i++) {
            EntityType<?> type = ours.get(i % 7).get();
            Mob npc = (Mob) type.spawn(level, new BlockPos(0, 1, 0), SPAWN_EGG);
            ItemStack held = npc.getMainHandItem();
            // 1000 damage kills the NPC outright.
            hit(npc, 1000);
            // Drops are gathered from an 8-block box around the spawn point and discarded after
            // each death, so none is counted twice.
            var drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(-4, -4, -4, 4, 4, 4));
            var ammo = drops.stream().map(ItemEntity::getItem).filter(stack -> stack.getItem() instanceof AmmoItem).toList();
            assertEquals(1, ammo.size(), type.toShortString());
            // The ammo's item id, quoted as JSON writes it, must appear in the dying type's loot
            // table file.
            String id = '"' + BuiltInRegistries.ITEM.getKey(ammo.get(0).getItem()).toString() + '"';
            assertTrue(read("loot_table/entities/" + type.toShortString() + ".json").contains(id), id);
            // The weapon counts only if a dropped stack is the very object the NPC held.
            if (drops.stream().anyMatch(drop -> drop.getItem() == held)) weapons++;
            drops.forEach(Entity::discard);
        }
        // The held weapon must drop at least once, but in fewer than half of the 210 deaths.
        assertTrue(weapons > 0 && weapons < 105, weapons + " weapons");
    }

    /** The health a player's blow takes off. */
    private static float hit(LivingEntity entity, float damage) {
        float before = entity.getHealth();
        // A new survival player is the source, so the damage counts as a player attack.
        entity.hurt(entity.damageSources().playerAttack(new Player(entity.level(), GameType.SURVIVAL)), damage);
        return before - entity.getHealth();
    }

    @Test
    void worn_armour_and_the_armor_attribute_soften_a_hit() {
        ServerLevel level = TestWorld.level();
        Mob armoured = TestWorld.spawn(level, SOLDIER.get(), 3, 0);
        armoured.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.COMBAT_HELMET.get()));
        armoured.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.KEVLAR_VEST.get()));
        // Two unequipped NPCs take the same 10: the soldier loses less than the renegade, through
        // its ARMOR attribute.
        float bare = hit(TestWorld.spawn(level, SOLDIER.get(), 0, 0), 10);
        float unarmoured = hit(TestWorld.spawn(level, RENEGADE.get(), 6, 0), 10);
        assertTrue(bare < unarmoured, "ARMOR");
        // The helmet and vest must save more than the soldier's attribute armour saves over the
        // renegade.
        assertTrue(bare - hit(armoured, 10) > unarmoured - bare, "kevlar");
    }
}
