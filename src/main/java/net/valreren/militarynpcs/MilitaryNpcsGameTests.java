/*
 * Runs server-side checks through the NeoForge game test framework. Each static method gets a
 * GameTestHelper on the shared platform template and calls helper.succeed() once its assertions
 * pass; a failed assertion throws and fails that test. The checks cover registry and data-pack
 * lookups (guns, calibres, damage type, loot tables, structures), block counts read straight from
 * the military_base template without placing it, live tests that spawn mobs and fire or use guns,
 * and faction rules queried through canAttack and isAlliedTo. Only the barbed wire test spans
 * several ticks; every other test asserts right after its setup calls, so it relies on those calls
 * taking effect before they return.
 */
package net.valreren.militarynpcs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;
import net.valreren.militarynpcs.combat.Ballistics;
import net.valreren.militarynpcs.combat.ModDamageTypes;
import net.valreren.militarynpcs.entity.MilitaryNpcEntity;
import net.valreren.militarynpcs.entity.OfficerEntity;
import net.valreren.militarynpcs.entity.RenegadeEntity;
import net.valreren.militarynpcs.entity.SoldierEntity;
import net.valreren.militarynpcs.item.Caliber;
import net.valreren.militarynpcs.item.GunItem;
import net.valreren.militarynpcs.item.GunType;
import net.valreren.militarynpcs.item.Guns;
import net.valreren.militarynpcs.registry.ModBlocks;
import net.valreren.militarynpcs.registry.ModComponents;
import net.valreren.militarynpcs.registry.ModEntities;
import net.valreren.militarynpcs.registry.ModItems;

/**
 * Server-side game tests: gun and calibre registration, loot tables,
 * structures, ballistics, reloading, spawn equipment and faction rules.
 * Every test runs on the "test_platform" template.
 */
@GameTestHolder("militarynpcs")
@PrefixGameTestTemplate(false)
public class MilitaryNpcsGameTests {

    /** The template every test runs on. */
    private static final String PLATFORM = "test_platform";
    /** Where the shooter stands. */
    private static final BlockPos SHOOTER_SPOT = new BlockPos(1, 1, 4);
    /** Where the target stands, five blocks from the shooter along x. */
    private static final BlockPos TARGET_SPOT = new BlockPos(6, 1, 4);

    /** Every registered gun must be one of Guns.ALL, chamber a calibre that exists,
     *  and the Calibre set must have no dead entry (a cartridge nothing fires). */
    @GameTest(template = PLATFORM)
    public static void every_gun_is_registered_against_its_own_calibre(GameTestHelper helper) {
        // Comparing the two sizes catches a gun that was registered but left out of Guns.ALL, or
        // the reverse; the loop below then checks each listed gun one by one.
        helper.assertValueEqual(ModItems.guns().size(), Guns.ALL.size(), "registered guns");
        // A plain list is enough because only membership is checked later; two guns sharing a
        // calibre simply add it twice.
        List<Caliber> seen = new ArrayList<>();
        for (GunType gun : Guns.ALL) {
            GunItem item = ModItems.gun(gun);
            // Reference comparison, so the item must hold the very GunType constant, not merely
            // one with equal stats.
            helper.assertTrue(item.gun() == gun, gun.id() + " is registered against the wrong stats");
            helper.assertTrue(gun.magazine() > 0, gun.id() + " has no magazine");
            helper.assertTrue(gun.roundsPerPull() > 0, gun.id() + " fires nothing per trigger pull");
            helper.assertTrue(gun.caliber().ammoItem() != null, gun.id() + " has no ammunition item");
            seen.add(gun.caliber());
        }
        // Second pass in the opposite direction: every Caliber constant must have been chambered
        // by at least one gun. A new calibre that no gun uses fails here and is named in the
        // message.
        for (Caliber caliber : Caliber.values()) {
            helper.assertTrue(seen.contains(caliber), caliber.display() + " is a calibre no gun chambers");
        }
        helper.succeed();
    }

    /** The bullet damage type must load from the data pack. */
    @GameTest(template = PLATFORM)
    public static void the_bullet_damage_type_loads(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        // registryOrThrow throws if the damage type registry itself is absent. getHolder returns
        // an Optional, so an unloaded bullet type shows up as an empty Optional rather than an
        // exception.
        helper.assertTrue(
                level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
                        .getHolder(ModDamageTypes.BULLET)
                        .isPresent(),
                "militarynpcs:bullet did not load from data/militarynpcs/damage_type");
        helper.succeed();
    }

    /** Every chest, block and entity loot table of the mod must resolve to a
     *  real table rather than the empty fallback. */
    @GameTest(template = PLATFORM)
    public static void every_loot_table_loads(GameTestHelper helper) {
        // Paths are relative to the mod namespace, which MilitaryNpcs.id adds; a new loot table
        // file is only covered once its path is listed here.
        String[] paths = {
            "chests/military_base_armory",
            "chests/military_base_supply",
            "chests/ammo_barrel",
            "chests/bandit_camp",
            "chests/bunker_lab",
            "chests/bunker_vault",
            "blocks/barbed_wire",
            "blocks/electric_fence",
            "entities/soldier",
            "entities/officer",
            "entities/sniper",
            "entities/heavy_gunner",
            "entities/bunker_guard",
            "entities/bandit",
            "entities/renegade"
        };
        for (String path : paths) {
            ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, MilitaryNpcs.id(path));
            // The lookup returns LootTable.EMPTY instead of null for an unknown key, so the
            // identity check against EMPTY is what separates a missing or unparsable file from a
            // real table.
            LootTable table = helper.getLevel()
                    .getServer()
                    .reloadableRegistries()
                    .getLootTable(key);
            helper.assertTrue(table != LootTable.EMPTY, path + " is missing or failed to parse");
        }
        helper.succeed();
    }

    /** Both structures must be registered and their templates must parse. */
    @GameTest(template = PLATFORM)
    public static void both_structures_load(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        for (String name : new String[] {"military_base", "bandit_camp"}) {
            // Two separate sources are checked: the worldgen structure registry entry, and the
            // .nbt template through the structure manager, whose get returns an Optional.
            helper.assertTrue(
                    level.registryAccess().registryOrThrow(Registries.STRUCTURE).containsKey(MilitaryNpcs.id(name)),
                    name + " is not a registered structure");
            helper.assertTrue(
                    level.getStructureManager().get(MilitaryNpcs.id(name)).isPresent(), name + ".nbt did not parse");
        }
        helper.succeed();
    }

    /**
     * The military base template must hold enough chests and ammunition
     * barrels, each carrying a loot table, and its concrete walls must decode.
     */
    @GameTest(template = PLATFORM)
    public static void the_military_base_is_stocked_with_loot(GameTestHelper helper) {
        // A missing template throws here with its own message instead of failing later on a null.
        StructureTemplate base = helper.getLevel()
                .getStructureManager()
                .get(MilitaryNpcs.id("military_base"))
                .orElseThrow(() -> new IllegalStateException("military_base.nbt is missing"));
        // Default settings apply no rotation or mirroring, so the reported positions are
        // template-local, counted from BlockPos.ZERO.
        StructurePlaceSettings settings = new StructurePlaceSettings();
        // filterBlocks reads the template's stored blocks without placing anything in the world.
        // The thresholds below are minimums, so adding blocks never breaks the test.
        int chests = base.filterBlocks(BlockPos.ZERO, settings, Blocks.CHEST).size();
        int barrels = base.filterBlocks(BlockPos.ZERO, settings, Blocks.BARREL).size();
        int concrete = base.filterBlocks(BlockPos.ZERO, settings, Blocks.GRAY_CONCRETE).size();
        helper.assertTrue(chests >= 10, "the base only has " + chests + " chests");
        helper.assertTrue(barrels >= 12, "the base only has " + barrels + " ammunition barrels");
        // Strictly more than 200, so exactly 200 gray concrete blocks still fails.
        helper.assertTrue(concrete > 200, "the base walls did not decode (" + concrete + " blocks)");
        // Each container must really carry a loot table, not just be counted.
        for (StructureTemplate.StructureBlockInfo info
                : base.filterBlocks(BlockPos.ZERO, settings, Blocks.CHEST)) {
            // nbt() is null for blocks stored without block entity data, so the null check must
            // come first. "LootTable" is the block entity tag a container uses to roll its
            // contents when first opened.
            helper.assertTrue(
                    info.nbt() != null && info.nbt().contains("LootTable"),
                    "a chest at " + info.pos() + " has no loot table");
        }
        for (StructureTemplate.StructureBlockInfo info
                : base.filterBlocks(BlockPos.ZERO, settings, Blocks.BARREL)) {
            helper.assertTrue(
                    info.nbt() != null && info.nbt().contains("LootTable"),
                    "a barrel at " + info.pos() + " has no loot table");
        }
        helper.succeed();
    }

    /**
     * The base template must contain its aircraft: fuselage blocks, helicopter
     * rotor blades and canopy glass, counted straight out of the template.
     */
    @GameTest(template = PLATFORM)
    public static void the_base_has_an_airfield_on_it(GameTestHelper helper) {
        StructureTemplate base = helper.getLevel()
                .getStructureManager()
                .get(MilitaryNpcs.id("military_base"))
                .orElseThrow(() -> new IllegalStateException("military_base.nbt is missing"));
        StructurePlaceSettings settings = new StructurePlaceSettings();
        // Same template-counting approach as the loot test; each threshold is a minimum (rotor 24
        // or more, the other two strictly above their numbers).
        int fuselage = base.filterBlocks(BlockPos.ZERO, settings, Blocks.LIGHT_GRAY_CONCRETE).size();
        int rotor = base.filterBlocks(BlockPos.ZERO, settings, Blocks.SMOOTH_STONE_SLAB).size();
        int canopy = base.filterBlocks(BlockPos.ZERO, settings, Blocks.LIGHT_BLUE_STAINED_GLASS).size();
        helper.assertTrue(fuselage > 400, "the aircraft did not decode (" + fuselage + " blocks)");
        helper.assertTrue(rotor >= 24, "the helicopter has " + rotor + " rotor blades");
        helper.assertTrue(canopy > 10, "no aircraft canopies in the compound");
        helper.succeed();
    }

    /**
     * The bunker hangs under the base: the template must be tall enough to hold
     * it, its stone must stay below the yard, it must be lit, and the wall must
     * carry electric fence.
     */
    @GameTest(template = PLATFORM)
    public static void the_bunker_hangs_under_the_base(GameTestHelper helper) {
        StructureTemplate base = helper.getLevel()
                .getStructureManager()
                .get(MilitaryNpcs.id("military_base"))
                .orElseThrow(() -> new IllegalStateException("military_base.nbt is missing"));
        StructurePlaceSettings settings = new StructurePlaceSettings();
        // The height must be strictly above 60 blocks; a template of exactly 60 fails.
        helper.assertTrue(
                base.getSize().getY() > 60,
                "the template is only " + base.getSize().getY() + " tall, so nothing hangs below");
        int deep = 0;
        int lit = 0;
        for (StructureTemplate.StructureBlockInfo info : base.filterBlocks(
                BlockPos.ZERO, settings, Blocks.POLISHED_DEEPSLATE)) {
            // Every polished deepslate block must sit at template-local y 38 or lower. The first
            // one above that fails the whole test, and the loop also counts them for the shell
            // check below.
            helper.assertTrue(
                    info.pos().getY() <= 38, "bunker stone at " + info.pos() + " ended up above the yard");
            deep++;
        }
        // This loop only counts; the block info is unused, so the result equals the size of the
        // filtered list.
        for (StructureTemplate.StructureBlockInfo info : base.filterBlocks(
                BlockPos.ZERO, settings, Blocks.SEA_LANTERN)) {
            lit++;
        }
        helper.assertTrue(deep > 2000, "the bunker shell did not decode (" + deep + " blocks)");
        helper.assertTrue(lit > 20, "the bunker is unlit (" + lit + " lanterns)");

        // get() resolves the registered electric fence block before filtering. The count covers
        // the whole template, not just the wall.
        int wire = base.filterBlocks(
                        BlockPos.ZERO, settings, ModBlocks.ELECTRIC_FENCE.get())
                .size();
        helper.assertTrue(wire > 200, "only " + wire + " blocks of electric fence on the wall");
        helper.succeed();
    }

    /** A zombie pushed through a line of barbed wire must lose health. */
    @GameTest(template = PLATFORM, timeoutTicks = 160)
    public static void barbed_wire_cuts_whoever_walks_through_it(GameTestHelper helper) {
        // Five wire blocks in a row at x=4 along z, from z=2 to z=6; the zombie spawns on the
        // first of them.
        for (int z = 2; z <= 6; z++) {
            helper.setBlock(new BlockPos(4, 1, z), ModBlocks.BARBED_WIRE.get());
        }
        Zombie victim = helper.spawnWithNoFreeWill(EntityType.ZOMBIE, new BlockPos(4, 1, 2));
        // Health is captured before any tick has run, so any later drop comes from the wire.
        float before = victim.getHealth();
        // The push is reapplied every tick because the mob has no AI to walk by itself. At 0.16
        // blocks per tick, 80 ticks would cover 12.8 blocks if nothing slowed it, well past the
        // five-block line.
        helper.onEachTick(() -> victim.setDeltaMovement(0, 0, 0.16));
        // The check runs at tick 80, inside the 160-tick timeout. succeed() is called only from
        // this callback, so the test cannot pass before the zombie has had time to cross.
        helper.runAtTickTime(80, () -> {
            helper.assertTrue(victim.getHealth() < before, "a zombie walked through five blocks of barbed wire unharmed");
            helper.succeed();
        });
    }

    /** A round fired at a target five blocks out must damage it. */
    @GameTest(template = PLATFORM)
    public static void a_round_hits_what_it_is_aimed_at(GameTestHelper helper) {
        // Shooter at x=1 and target at x=6 on the same z, so the aim vector below is about five
        // blocks long and points along +x.
        Zombie target = helper.spawnWithNoFreeWill(EntityType.ZOMBIE, TARGET_SPOT);
        SoldierEntity shooter = helper.spawnWithNoFreeWill(ModEntities.SOLDIER.get(), SHOOTER_SPOT);
        float before = target.getHealth();
        // Aim slightly below the target's eyes.
        Vec3 aim = new Vec3(
                target.getX() - shooter.getX(), target.getEyeY() - 0.2 - shooter.getEyeY(), target.getZ() - shooter.getZ());
        // The health check on the next line runs in the same tick, so this test only passes if
        // fire applies its damage before returning.
        Ballistics.fire(helper.getLevel(), shooter, Guns.AK14, aim, 1.0F, 0.0F);
        helper.assertTrue(target.getHealth() < before, "a point blank AK-14 round did not damage the target");
        helper.succeed();
    }

    /** A wall between the shooter and the target stops the round, so the
     *  target is not hurt behind cover. */
    @GameTest(template = PLATFORM)
    public static void a_wall_stops_a_round(GameTestHelper helper) {
        Zombie target = helper.spawnWithNoFreeWill(EntityType.ZOMBIE, TARGET_SPOT);
        SoldierEntity shooter = helper.spawnWithNoFreeWill(ModEntities.SOLDIER.get(), SHOOTER_SPOT);
        // Three blocks tall, so a level shot from eye height cannot pass over it.
        for (int y = 1; y <= 3; y++) {
            // The obsidian column stands at x=4, between the shooter at x=1 and the target at x=6,
            // on the firing line at z=4.
            helper.setBlock(new BlockPos(4, y, 4), Blocks.OBSIDIAN);
        }
        float before = target.getHealth();
        // Unlike the previous test, the vertical component is zero, giving a level shot straight
        // along x into the column.
        Vec3 aim = new Vec3(target.getX() - shooter.getX(), 0, target.getZ() - shooter.getZ());
        Ballistics.fire(helper.getLevel(), shooter, Guns.AK14, aim, 1.0F, 0.0F);
        // Exact float equality, so even a fraction of a heart of damage through the wall fails.
        helper.assertValueEqual(target.getHealth(), before, "target health behind a wall");
        helper.succeed();
    }

    /** Trigger pull without reload: the magazine counts down by one. */
    @GameTest(template = PLATFORM)
    public static void firing_spends_a_round(GameTestHelper helper) {
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        GunItem gun = ModItems.gun(Guns.AK14);
        ItemStack stack = new ItemStack(gun);
        // Setting the AMMO component directly to 10 loads the gun without going through reloading,
        // so one use should leave 9.
        stack.set(ModComponents.AMMO.get(), 10);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // use is called directly on the item instead of through a player interaction, so only the
        // item's own logic is tested.
        gun.use(helper.getLevel(), player, InteractionHand.MAIN_HAND);
        // Reads the count back from the player's main hand rather than the local stack, so the
        // check holds whether use edits the stack in place or swaps in a new one.
        helper.assertValueEqual(GunItem.ammo(player.getMainHandItem()), 9, "rounds left in the magazine");
        helper.succeed();
    }

    /** Using a gun with an empty magazine reloads it, pulling loose rounds
     *  from the inventory up to the magazine size. */
    @GameTest(template = PLATFORM)
    public static void an_empty_gun_reloads_from_the_inventory(GameTestHelper helper) {
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        GunItem gun = ModItems.gun(Guns.M16);
        // The new stack has no AMMO set; the test expects use to treat it as empty and reload.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(gun));

        // The expected remainder is 40 minus the magazine size, so this test only holds while the
        // M16 magazine is 40 rounds or fewer.
        player.getInventory().add(new ItemStack(ModItems.ammo(Caliber.FIVE_FIVE_SIX), 40));
        gun.use(helper.getLevel(), player, InteractionHand.MAIN_HAND);
        helper.assertValueEqual(GunItem.ammo(player.getMainHandItem()), Guns.M16.magazine(), "rounds loaded");
        int left = 0;
        // Sums matching rounds across every slot, since the reload may have taken from any stack
        // and left the rest spread out.
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            ItemStack candidate = player.getInventory().getItem(slot);
            if (candidate.is(ModItems.ammo(Caliber.FIVE_FIVE_SIX))) left += candidate.getCount();
        }
        helper.assertValueEqual(left, 40 - Guns.M16.magazine(), "rounds left in the inventory");
        helper.succeed();
    }

    /** Loose rounds of another calibre do not count: an AK-14 with every
     *  calibre but its own in the inventory stays empty. */
    @GameTest(template = PLATFORM)
    public static void a_gun_will_not_chamber_the_wrong_calibre(GameTestHelper helper) {
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        GunItem gun = ModItems.gun(Guns.AK14);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(gun));
        // Only SEVEN_SIX_TWO is skipped, so the test assumes it is the AK-14's calibre; if the
        // AK-14 chambered another one, its own rounds would be in the inventory and the zero check
        // would fail.
        for (Caliber caliber : Caliber.values()) {
            if (caliber != Caliber.SEVEN_SIX_TWO) {
                player.getInventory().add(new ItemStack(ModItems.ammo(caliber), 64));
            }
        }
        gun.use(helper.getLevel(), player, InteractionHand.MAIN_HAND);
        // Zero proves that none of the other calibres' 64-round stacks were loaded.
        helper.assertValueEqual(GunItem.ammo(player.getMainHandItem()), 0, "rounds loaded");
        helper.succeed();
    }

    /** finalizeSpawn must give a soldier a gun or combat knife, a kevlar vest
     *  and a combat helmet. */
    @GameTest(template = PLATFORM)
    public static void a_soldier_spawns_armed_and_armoured(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        SoldierEntity soldier = helper.spawnWithNoFreeWill(ModEntities.SOLDIER.get(), SHOOTER_SPOT);
        // The test calls finalizeSpawn itself, with the SPAWN_EGG reason and null spawn data,
        // because that call is where the equipment asserted below is handed out.
        soldier.finalizeSpawn(level, level.getCurrentDifficultyAt(soldier.blockPosition()), MobSpawnType.SPAWN_EGG, null);

        ItemStack held = soldier.getMainHandItem();
        // Either item passes because the main hand can hold any GunItem or the combat knife; an
        // empty hand or any other item fails.
        helper.assertTrue(held.getItem() instanceof GunItem || held.is(ModItems.COMBAT_KNIFE.get()),
                "a soldier spawned holding " + held);
        helper.assertTrue(soldier.getItemBySlot(EquipmentSlot.CHEST).is(ModItems.KEVLAR_VEST.get()),
                "a soldier spawned without a vest");
        helper.assertTrue(soldier.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.COMBAT_HELMET.get()),
                "a soldier spawned without a helmet");
        helper.succeed();
    }

    /** The uniforms cannot shoot each other: every pair in the garrison must
     *  be allied and refuse to attack one another. */
    @GameTest(template = PLATFORM)
    public static void the_garrison_never_shoots_itself(GameTestHelper helper) {
        // One of each garrison type, each at its own spot on the platform.
        MilitaryNpcEntity[] uniforms = {
            helper.spawnWithNoFreeWill(ModEntities.SOLDIER.get(), SHOOTER_SPOT),
            helper.spawnWithNoFreeWill(ModEntities.OFFICER.get(), new BlockPos(2, 1, 2)),
            helper.spawnWithNoFreeWill(ModEntities.SNIPER.get(), new BlockPos(6, 1, 2)),
            helper.spawnWithNoFreeWill(ModEntities.HEAVY_GUNNER.get(), TARGET_SPOT)
        };
        // Checks ordered pairs, so both directions are tested: four mobs give twelve pairs, with a
        // mob never compared against itself.
        for (MilitaryNpcEntity one : uniforms) {
            for (MilitaryNpcEntity two : uniforms) {
                if (one == two) continue;
                helper.assertFalse(one.canAttack(two),
                        one.getType().toShortString() + " is willing to shoot " + two.getType().toShortString());
                helper.assertTrue(one.isAlliedTo(two), "the garrison is not one faction");
            }
        }
        helper.succeed();
    }

    /** Hurting a soldier must turn a nearby officer on the attacker. */
    @GameTest(template = PLATFORM)
    public static void shooting_one_uniform_alerts_the_rest(GameTestHelper helper) {
        Player attacker = helper.makeMockPlayer(GameType.SURVIVAL);
        SoldierEntity soldier = helper.spawnWithNoFreeWill(ModEntities.SOLDIER.get(), SHOOTER_SPOT);
        OfficerEntity officer = helper.spawnWithNoFreeWill(ModEntities.OFFICER.get(), TARGET_SPOT);
        // Confirms the officer starts with no target, so the later check proves that hurting the
        // soldier is what set it.
        helper.assertTrue(officer.getTarget() == null, "the officer started out already angry");

        // playerAttack makes the attacker the source of the damage, which is what the officer must
        // pick up. The check follows in the same tick, so the alert has to spread within the hurt
        // call.
        soldier.hurt(helper.getLevel().damageSources().playerAttack(attacker), 1.0F);
        helper.assertTrue(officer.getTarget() == attacker,
                "the officer did not pick up the target from the soldier who was shot");
        helper.succeed();
    }

    /** A renegade picks fights a soldier would not: it will attack another
     *  renegade and a soldier, while two soldiers stay at peace. */
    @GameTest(template = PLATFORM)
    public static void a_renegade_picks_fights_a_soldier_would_not(GameTestHelper helper) {
        RenegadeEntity renegade = helper.spawnWithNoFreeWill(ModEntities.RENEGADE.get(), SHOOTER_SPOT);
        RenegadeEntity other = helper.spawnWithNoFreeWill(ModEntities.RENEGADE.get(), TARGET_SPOT);
        SoldierEntity soldier = helper.spawnWithNoFreeWill(ModEntities.SOLDIER.get(), new BlockPos(2, 1, 2));
        SoldierEntity comrade = helper.spawnWithNoFreeWill(ModEntities.SOLDIER.get(), new BlockPos(6, 1, 2));
        // Renegade against renegade must be allowed, in contrast to the soldier pair checked next.
        helper.assertTrue(renegade.canAttack(other),
                "a renegade refuses to attack another renegade, which is its whole point");
        helper.assertFalse(soldier.canAttack(comrade), "a soldier is willing to shoot another soldier");
        // Last, a renegade must be willing to attack a soldier; together with the previous line
        // this shows the two factions follow different rules.
        helper.assertTrue(renegade.canAttack(soldier), "a renegade will not attack a soldier");
        helper.succeed();
    }
}
