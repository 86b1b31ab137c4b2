// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	// survival, creative or spectator
	public String gameMode = "survival";

	protected Player(EntityType<? extends Player> type, Level level) {
		super(type, level);
	}

	/**
	 * Read from the gameMode string here; Minecraft's Player leaves both checks to subclasses.
	 */
	public boolean m_7500_() {
		return gameMode.equals("creative");
	}

	public boolean m_5833_() {
		return gameMode.equals("spectator");
	}
}
