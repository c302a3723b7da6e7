/* Stand-in for Minecraft's ArmorMaterial: defence per piece, toughness, and the layer textures. */
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public record ArmorMaterial(Map<ArmorItem.Type, Integer> defense, int enchantmentValue, Holder<SoundEvent> equipSound,
                            Supplier<Ingredient> repairIngredient, List<Layer> layers, float toughness,
                            float knockbackResistance) {
    public int getDefense(ArmorItem.Type type) {
        return defense.getOrDefault(type, 0);
    }

    public record Layer(ResourceLocation assetName) {
        /** The texture drawn over the body: layer 1 outside, layer 2 for the legs inside. */
        public ResourceLocation texture(boolean innerModel) {
            return ResourceLocation.fromNamespaceAndPath(assetName.namespace(),
                    "textures/models/armor/" + assetName.path() + "_layer_" + (innerModel ? 2 : 1) + ".png");
        }
    }
}
