/* Stand-in for Minecraft's ChatFormatting: the colours the mod gives its tooltip lines. */
package net.minecraft;

public enum ChatFormatting {
    GOLD, GRAY, DARK_GRAY
}
