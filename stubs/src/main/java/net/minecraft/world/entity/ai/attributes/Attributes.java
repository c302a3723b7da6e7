/* Stand-in for Minecraft's Attributes: the attributes the mod sets and the stand-in reads. */
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    /**
     * These attributes have no range here, so no value is clamped. Minecraft bounds armor to 0 to
     * 30 and knockback resistance to 0 to 1, for example.
     */
    public static final Holder<Attribute> MAX_HEALTH = attribute("max_health", 20.0D);
    public static final Holder<Attribute> MOVEMENT_SPEED = attribute("movement_speed", 0.7D);
    public static final Holder<Attribute> ATTACK_DAMAGE = attribute("attack_damage", 2.0D);
    public static final Holder<Attribute> ATTACK_SPEED = attribute("attack_speed", 4.0D);
    public static final Holder<Attribute> FOLLOW_RANGE = attribute("follow_range", 32.0D);
    public static final Holder<Attribute> ARMOR = attribute("armor", 0.0D);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = attribute("armor_toughness", 0.0D);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = attribute("knockback_resistance", 0.0D);

    private static Holder<Attribute> attribute(String name, double defaultValue) {
        return Holder.direct(new Attribute("attribute.name.generic." + name, defaultValue));
    }

    private Attributes() {
    }
}
