// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	/**
	 * Minecraft's real constructor needs many more arguments.
	 */
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(server, dimension);
	}

	public Entity m_8791_(UUID uuid) {
		return entities.get(uuid);
	}
}
