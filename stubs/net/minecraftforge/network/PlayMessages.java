// Stand-in for Forge's PlayMessages.
package net.minecraftforge.network;

import net.minecraft.world.entity.Entity;

public class PlayMessages {
	public static class SpawnEntity {
		/**
		 * Keeps nothing of the entity, unlike Forge's spawn message.
		 */
		public SpawnEntity(Entity entity) {
		}
	}
}
