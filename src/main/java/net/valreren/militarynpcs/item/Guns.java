/*
 * Holds the fixed gun designs as constants and gathers them into one list. Arguments follow the
 * record's order: id, caliber, magazine, cooldown, burst, pellets, damage, spread, range, reload
 * ticks, fire sound, pitch.
 */
package net.valreren.militarynpcs.item;

import java.util.List;

import net.minecraft.sounds.SoundEvents;

/**
 * Home of all the {@link GunType} designs.
 */
public final class Guns {

    private Guns() {
    }

    /**
     * Every design uses the same firing sound; only the pitch, last, tells them apart.
     */
    public static final GunType AK14 = new GunType("ak14", Caliber.SEVEN_SIX_TWO,
            30, 4, 1, 1, 7f, 1.6f, 64, 45,
            () -> SoundEvents.FIREWORK_ROCKET_BLAST, 0.75f);

    /**
     * Burst 3 with an 8-tick cooldown: one round on the pull, then two more on the following even
     * ticks.
     */
    public static final GunType M16 = new GunType("m16", Caliber.FIVE_FIVE_SIX,
            30, 8, 3, 1, 5f, 0.9f, 72, 45,
            () -> SoundEvents.FIREWORK_ROCKET_BLAST, 0.95f);

    public static final GunType MAC10 = new GunType("mac10", Caliber.FORTY_FIVE_ACP,
            32, 4, 2, 1, 3.5f, 3.2f, 40, 35,
            () -> SoundEvents.FIREWORK_ROCKET_BLAST, 1.15f);

    public static final GunType TEC9 = new GunType("tec9", Caliber.NINE_MM,
            32, 4, 2, 1, 3f, 2.8f, 36, 35,
            () -> SoundEvents.FIREWORK_ROCKET_BLAST, 1.35f);

    /**
     * Eight pellets at 2.6 damage each is up to 20.8 damage per pull, spread widely over a short
     * range.
     */
    public static final GunType REMINGTON_870 = new GunType("remington_870", Caliber.TWELVE_GAUGE,
            6, 16, 1, 8, 2.6f, 7.0f, 22, 60,
            () -> SoundEvents.FIREWORK_ROCKET_BLAST, 0.55f);

    /**
     * Shares the 7.62 caliber with the AK14 and M60, so one ammo stack feeds all three.
     */
    public static final GunType M24 = new GunType("m24", Caliber.SEVEN_SIX_TWO,
            5, 22, 1, 1, 14f, 0.25f, 110, 55,
            () -> SoundEvents.FIREWORK_ROCKET_BLAST, 0.45f);

    /**
     * With 100 rounds, 3-round bursts and a 90-tick reload, an NPC holding it waits 44–57 ticks
     * between shots.
     */
    public static final GunType M60 = new GunType("m60", Caliber.SEVEN_SIX_TWO,
            100, 4, 3, 1, 5.5f, 2.4f, 60, 90,
            () -> SoundEvents.FIREWORK_ROCKET_BLAST, 0.65f);

    public static final GunType DESERT_EAGLE = new GunType("desert_eagle", Caliber.FIFTY_AE,
            7, 8, 1, 1, 11f, 1.8f, 42, 30,
            () -> SoundEvents.FIREWORK_ROCKET_BLAST, 0.6f);

    public static final GunType GLOCK_17 = new GunType("glock_17", Caliber.NINE_MM,
            17, 5, 1, 1, 4f, 2.0f, 34, 26,
            () -> SoundEvents.FIREWORK_ROCKET_BLAST, 1.45f);

    public static final GunType P90 = new GunType("p90", Caliber.FORTY_FIVE_ACP,
            50, 4, 3, 1, 3.2f, 2.4f, 40, 55,
            () -> SoundEvents.FIREWORK_ROCKET_BLAST, 1.25f);

    public static final GunType SPAS_12 = new GunType("spas_12", Caliber.TWELVE_GAUGE,
            8, 10, 1, 6, 2.4f, 6.0f, 20, 55,
            () -> SoundEvents.FIREWORK_ROCKET_BLAST, 0.7f);

    /** All gun types. */
    public static final List<GunType> ALL = List.of(
            AK14, M16, M24, M60, MAC10, TEC9, P90, GLOCK_17, DESERT_EAGLE, REMINGTON_870, SPAS_12);
}
