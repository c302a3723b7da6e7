/* Stand-in for Minecraft's ModelManager: the stand-in loads no baked item models. */
package net.minecraft.client.resources.model;

public class ModelManager {
}
