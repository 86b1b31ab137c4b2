// Stand-in for Minecraft's FluidState: the flat world has no fluids, so every block holds the empty one.
package net.minecraft.world.level.material;

public class FluidState {
	public static final FluidState EMPTY = new FluidState();

	public boolean m_76178_() {
		return this == EMPTY;
	}
}
