/* Stand-in for Minecraft's SoundEvents: the sounds the mod names. */
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/**
 * None of these sounds is registered, whereas the game registers each SoundEvents entry in its
 * sound event registry.
 */
public final class SoundEvents {
    public static final SoundEvent FIREWORK_ROCKET_BLAST = sound("entity.firework_rocket.blast");
    public static final SoundEvent LEVER_CLICK = sound("block.lever.click");
    public static final SoundEvent STONE_BREAK = sound("block.stone.break");
    public static final SoundEvent ANVIL_LAND = sound("block.anvil.land");
    public static final SoundEvent PLAYER_HURT = sound("entity.player.hurt");
    public static final SoundEvent PLAYER_DEATH = sound("entity.player.death");
    public static final Holder<SoundEvent> ARMOR_EQUIP_IRON = Holder.direct(sound("item.armor.equip_iron"));

    private static SoundEvent sound(String name) {
        return new SoundEvent(ResourceLocation.withDefaultNamespace(name));
    }

    private SoundEvents() {
    }
}
