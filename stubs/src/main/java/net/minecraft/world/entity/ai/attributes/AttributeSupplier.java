/* Stand-in for Minecraft's AttributeSupplier: the base value of each attribute an entity type has. */
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> baseValues;

    private AttributeSupplier(Map<Holder<Attribute>, Double> baseValues) {
        this.baseValues = Map.copyOf(baseValues);
    }

    /** An attribute the type lacks reads as its default. */
    public double getBaseValue(Holder<Attribute> attribute) {
        return baseValues.getOrDefault(attribute, attribute.value().defaultValue());
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> baseValues = new HashMap<>();

        /** A later value for the same attribute replaces the earlier one. */
        public Builder add(Holder<Attribute> attribute, double value) {
            baseValues.put(attribute, value);
            return this;
        }

        public Builder add(Holder<Attribute> attribute) {
            return add(attribute, attribute.value().defaultValue());
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(baseValues);
        }
    }
}
