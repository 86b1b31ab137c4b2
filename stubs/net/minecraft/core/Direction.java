// Stand-in for Minecraft's Direction, with the face the mod asks about.
package net.minecraft.core;

public enum Direction {
	UP
}
