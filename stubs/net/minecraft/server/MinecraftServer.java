// Stand-in for Minecraft's integrated server: one overworld, its players, the command dispatcher and the tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.io.PrintStream;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	// What the client does with each entity that joins a level.
	public Consumer<Entity> client = entity -> {
	};
	private final ServerLevel overworld = new ServerLevel(this, Level.f_46428_);
	private final PlayerList playerList = new PlayerList();
	private final PrintStream out;

	public MinecraftServer(PrintStream out) {
		this.out = out;
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return dimension == overworld.m_46472_() ? overworld : null;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	/**
	 * Posts START and then END with no level or entity update between them, whereas Minecraft's
	 * tick updates the worlds between the two phases.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}

	public void log(String line) {
		out.println(line);
	}
}
