// Stand-in for Minecraft's Level: a flat world, stone below y 64 and air from 64 up, and the entities in it.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level implements BlockGetter {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));
	public final Map<UUID, Entity> entities = new LinkedHashMap<>();
	private final MinecraftServer server;
	private final ResourceKey<Level> dimension;

	public Level(MinecraftServer server, ResourceKey<Level> dimension) {
		this.server = server;
		this.dimension = dimension;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	/**
	 * Fixed build range here, where Minecraft reads it from the dimension type.
	 */
	public int m_141937_() {
		return -64;
	}

	public int m_151558_() {
		return 320;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return pos.m_123342_() >= m_141937_() && pos.m_123342_() < 64 ? BlockState.STONE : BlockState.AIR;
	}

	// The first air block above the highest solid one in the column.
	public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
		// Ignores the heightmap type and scans down from the build top, where Minecraft reads a
		// stored heightmap.
		BlockPos top = new BlockPos(pos.m_123341_(), m_151558_(), pos.m_123343_());
		while (top.m_123342_() > m_141937_() && m_8055_(top.m_7495_()).m_60795_())
			top = top.m_7495_();
		return top;
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Only logs, ignoring player; Minecraft sends the sound to nearby players but that one.
		server.log("[sound] " + sound.getLocation() + " " + source.name().toLowerCase() + " volume " + volume + " pitch " + pitch + " at " + pos);
	}

	public boolean m_7967_(Entity entity) {
		if (entities.containsKey(entity.m_20148_()) || MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity)))
			return false;
		entities.put(entity.m_20148_(), entity);
		server.log("[entity] joined " + entity + " at " + entity.m_20183_());
		server.client.accept(entity);
		return true;
	}

	public void remove(Entity entity) {
		if (entities.remove(entity.m_20148_()) != null)
			server.log("[entity] left " + entity + " at " + entity.m_20183_());
	}
}
