// Stand-in for Minecraft's SoundSource, with the categories the mod plays in.
package net.minecraft.sounds;

public enum SoundSource {
	HOSTILE,
	AMBIENT
}
