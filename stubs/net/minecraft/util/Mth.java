// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
	public static int m_14107_(double value) {
		return (int) Math.floor(value);
	}

	public static double m_14136_(double y, double x) {
		// Exact here; Minecraft approximates atan2 with a lookup table.
		return Math.atan2(y, x);
	}

	public static int m_14045_(int value, int min, int max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float m_14036_(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}
}
