// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	private boolean persistenceRequired;
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public void m_21530_() {
		persistenceRequired = true;
	}

	public void m_6710_(LivingEntity target) {
		// Sets the target directly; Forge first posts a cancellable target-change event.
		this.target = target;
	}
}
