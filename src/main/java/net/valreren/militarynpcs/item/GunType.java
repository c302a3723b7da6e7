/*
 * Fixed numbers for one gun design. GunItem reads them to fire, reload and draw the tooltip; the
 * NPC goal reads the burst to space its shots.
 */
package net.valreren.militarynpcs.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

/**
 * Static design parameters for one gun.
 *
 * @param caliber      ammunition this gun accepts
 * @param magazine     rounds per full magazine
 * @param cooldown     ticks between trigger pulls
 * @param burst        rounds fired per trigger pull
 * @param pellets      projectiles per round
 * @param damage       base hit damage
 * @param range        range in blocks
 * @param reloadTicks  ticks spent reloading
 * @param fireSound    sound played when firing
 * @param pitch        pitch of the firing sound
 */
public record GunType(
        String id,
        Caliber caliber,
        int magazine,
        int cooldown,
        int burst,
        int pellets,
        float damage,
        float spread,
        double range,
        int reloadTicks,
        Supplier<SoundEvent> fireSound,
        float pitch) {

    /** Projectiles fired by one trigger pull: pellets per round times the burst. */
    public int roundsPerPull() {
        // For example, a Remington 870 fires 1 × 8 = 8 pellets per pull and an M16 fires 3 × 1 = 3
        // bullets.
        return burst * pellets;
    }
}
