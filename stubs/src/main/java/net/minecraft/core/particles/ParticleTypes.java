/* Stand-in for Minecraft's ParticleTypes: the particles the mod sends. */
package net.minecraft.core.particles;

/**
 * Plain objects, not entries of a particle type registry as in the game.
 */
public final class ParticleTypes {
    public static final SimpleParticleType SMOKE = new SimpleParticleType();
    public static final SimpleParticleType DAMAGE_INDICATOR = new SimpleParticleType();
    public static final SimpleParticleType ELECTRIC_SPARK = new SimpleParticleType();
    public static final ParticleType<BlockParticleOption> BLOCK = new ParticleType<>();

    private ParticleTypes() {
    }
}
