/* Stand-in for Minecraft's MultiBufferSource: the stand-in renders nothing into it. */
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
