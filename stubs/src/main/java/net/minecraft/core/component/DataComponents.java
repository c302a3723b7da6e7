/* Stand-in for Minecraft's DataComponents: the game's stack data that the mod sets. */
package net.minecraft.core.component;

import net.minecraft.world.item.component.DyedItemColor;

public final class DataComponents {
    public static final DataComponentType<DyedItemColor> DYED_COLOR = DataComponentType.<DyedItemColor>builder().build();

    private DataComponents() {
    }
}
