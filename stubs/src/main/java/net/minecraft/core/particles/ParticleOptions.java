/* Stand-in for Minecraft's ParticleOptions: particles are accepted and dropped. */
package net.minecraft.core.particles;

public interface ParticleOptions {
}
