/*
 * Declares seven humanoid mob types and provides the handlers that give them attributes and spawn
 * rules. All types start from one shared builder (monster category, 0.6 by 1.95 hitbox, eye height
 * 1.74, tracking range 12), and a few override single values. registerAttributes and
 * registerSpawnPlacements are meant to be passed the matching NeoForge events, and they read the
 * holders, so they work only after ENTITY_TYPES has been registered. Five types form the garrison,
 * which shares SoldierEntity's spawn check; bandits and renegades each use their own check.
 */
package net.valreren.militarynpcs.registry;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.valreren.militarynpcs.entity.ArmedNpcEntity;
import net.valreren.militarynpcs.entity.BanditEntity;
import net.valreren.militarynpcs.entity.BunkerGuardEntity;
import net.valreren.militarynpcs.entity.HeavyGunnerEntity;
import net.valreren.militarynpcs.entity.OfficerEntity;
import net.valreren.militarynpcs.entity.RenegadeEntity;
import net.valreren.militarynpcs.entity.SniperEntity;
import net.valreren.militarynpcs.entity.SoldierEntity;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "militarynpcs");

    /**
     * The registry name and the id string passed to build are kept identical for every type.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SoldierEntity>> SOLDIER = ENTITY_TYPES.register(
            "soldier", () -> humanoid(SoldierEntity::new).build("soldier"));
    public static final DeferredHolder<EntityType<?>, EntityType<OfficerEntity>> OFFICER = ENTITY_TYPES.register(
            "officer", () -> humanoid(OfficerEntity::new).build("officer"));
    /**
     * The sniper raises its client tracking range from the default 12 to 16 chunks, so clients
     * keep seeing it from farther away.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SniperEntity>> SNIPER = ENTITY_TYPES.register(
            "sniper", () -> humanoid(SniperEntity::new).clientTrackingRange(16).build("sniper"));
    /**
     * Builder calls later in the chain replace earlier ones, so sized and eyeHeight here override
     * the humanoid defaults: 0.7 wide, 2.0 tall, eye at 1.78.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<HeavyGunnerEntity>> HEAVY_GUNNER = ENTITY_TYPES.register(
            "heavy_gunner", () -> humanoid(HeavyGunnerEntity::new).sized(0.7F, 2.0F).eyeHeight(1.78F)
                    .build("heavy_gunner"));
    /**
     * The bunker guard is slightly larger than the default, at 0.68 by 1.98 with eye height 1.76.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BunkerGuardEntity>> BUNKER_GUARD = ENTITY_TYPES.register(
            "bunker_guard", () -> humanoid(BunkerGuardEntity::new).sized(0.68F, 1.98F).eyeHeight(1.76F)
                    .build("bunker_guard"));

    /**
     * Bandit and renegade keep the default size. They are left out of garrison() and have their
     * own spawn checks below.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BanditEntity>> BANDIT = ENTITY_TYPES.register(
            "bandit", () -> humanoid(BanditEntity::new).build("bandit"));
    public static final DeferredHolder<EntityType<?>, EntityType<RenegadeEntity>> RENEGADE = ENTITY_TYPES.register(
            "renegade", () -> humanoid(RenegadeEntity::new).build("renegade"));

    /**
     * The type bound restricts the shared builder to ArmedNpcEntity subclasses. It returns an
     * unbuilt builder so callers can chain overrides before build.
     */
    private static <T extends ArmedNpcEntity> EntityType.Builder<T> humanoid(
            EntityType.EntityFactory<T> factory) {
        return EntityType.Builder.of(factory, MobCategory.MONSTER)
                .sized(0.6F, 1.95F)
                .eyeHeight(1.74F)
                .clientTrackingRange(12);
    }

    /**
     * Lists only the five garrison types, in declaration order. List.of gives an immutable list,
     * and a new one is made on each call.
     */
    public static List<DeferredHolder<EntityType<?>, ? extends EntityType<?>>> garrison() {
        return List.of(SOLDIER, OFFICER, SNIPER, HEAVY_GUNNER, BUNKER_GUARD);
    }

    /**
     * Each of the seven types gets an attribute set from its own class's createAttributes. A newly
     * added type needs a matching line here as well as a spawn placement below.
     */
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(SOLDIER.get(), SoldierEntity.createAttributes().build());
        event.put(OFFICER.get(), OfficerEntity.createAttributes().build());
        event.put(SNIPER.get(), SniperEntity.createAttributes().build());
        event.put(HEAVY_GUNNER.get(), HeavyGunnerEntity.createAttributes().build());
        event.put(BUNKER_GUARD.get(), BunkerGuardEntity.createAttributes().build());
        event.put(BANDIT.get(), BanditEntity.createAttributes().build());
        event.put(RENEGADE.get(), RenegadeEntity.createAttributes().build());
    }

    /**
     * Every type spawns on the ground, with positions taken from the MOTION_BLOCKING_NO_LEAVES
     * heightmap, which ignores leaves. REPLACE discards any placement predicate already registered
     * for the type instead of combining with it.
     */
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // All five garrison types, including officer, sniper, heavy gunner and bunker guard, use
        // SoldierEntity::checkGarrisonSpawnRules.
        event.register(SOLDIER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                SoldierEntity::checkGarrisonSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(OFFICER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                SoldierEntity::checkGarrisonSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(SNIPER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                SoldierEntity::checkGarrisonSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(HEAVY_GUNNER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                SoldierEntity::checkGarrisonSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(BUNKER_GUARD.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                SoldierEntity::checkGarrisonSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // Bandit and renegade each get the predicate from their own entity class.
        event.register(BANDIT.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                BanditEntity::checkBanditSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(RENEGADE.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                RenegadeEntity::checkRenegadeSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    /**
     * Never instantiated; all members are static.
     */
    private ModEntities() {
    }
}
