// Stand-in for Minecraft's ChatFormatting, with the colour the mod uses.
package net.minecraft;

public enum ChatFormatting {
	DARK_RED
}
