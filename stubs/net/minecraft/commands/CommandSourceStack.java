// Stand-in for Minecraft's CommandSourceStack: who runs a command, with which permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
	private final MinecraftServer server;
	private final int permissionLevel;

	public CommandSourceStack(MinecraftServer server, int permissionLevel) {
		this.server = server;
		this.permissionLevel = permissionLevel;
	}

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	/**
	 * Ignores broadcastToOps, which in the game also tells other online operators.
	 */
	public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
		server.log("[chat] " + message.get().getString());
	}

	public void m_81352_(Component message) {
		server.log("[chat] " + message.getString());
	}

	public MinecraftServer m_81377_() {
		return server;
	}
}
