/*
 * Names the mod's damage types, whose properties come from data loaded into the damage type
 * registry, and builds bullet damage sources from them.
 */
package net.valreren.militarynpcs.combat;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.valreren.militarynpcs.MilitaryNpcs;

/**
 * Keys of the mod's data-driven damage types.
 */
public final class ModDamageTypes {

    /**
     * Used by bullet below for every pellet that strikes an entity.
     */
    public static final ResourceKey<DamageType> BULLET =
            ResourceKey.create(Registries.DAMAGE_TYPE, MilitaryNpcs.id("bullet"));

    /** Dealt by barbed wire. */
    public static final ResourceKey<DamageType> BARBED_WIRE =
            ResourceKey.create(Registries.DAMAGE_TYPE, MilitaryNpcs.id("barbed_wire"));

    /** Electric fence damage. */
    public static final ResourceKey<DamageType> ELECTRIC_FENCE =
            ResourceKey.create(Registries.DAMAGE_TYPE, MilitaryNpcs.id("electric_fence"));

    /** @param level level whose registry access holds the data-driven damage types */
    public static DamageSource bullet(Level level, Entity shooter) {
        // The lookup goes through the level's registry on each call and throws if the bullet type
        // is absent from the loaded data. The shooter is recorded as the source of the damage.
        Holder<DamageType> type = level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
                .getHolderOrThrow(BULLET);
        return new DamageSource(type, shooter);
    }

    private ModDamageTypes() {
    }
}
