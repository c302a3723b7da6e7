/* Stand-in for Minecraft's SoundEvent: the stand-in plays no sound, so only the id is kept. */
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
