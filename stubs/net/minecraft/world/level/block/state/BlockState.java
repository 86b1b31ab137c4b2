// Stand-in for Minecraft's BlockState: the flat world's stone and air.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
	public static final BlockState STONE = new BlockState(true);
	public static final BlockState AIR = new BlockState(false);
	private final boolean solid;

	private BlockState(boolean solid) {
		this.solid = solid;
	}

	public boolean m_60795_() {
		return !solid;
	}

	public FluidState m_60819_() {
		return FluidState.EMPTY;
	}

	/**
	 * Answers solid for any level, position and face, where Minecraft checks that face of the
	 * shape.
	 */
	public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction) {
		return solid;
	}
}
