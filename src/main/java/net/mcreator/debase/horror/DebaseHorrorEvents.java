/*
 * Runs timed horror events on a Minecraft Forge server. On each end-phase server tick, while
 * natural events are enabled and at least one player is eligible, three countdown timers (visit,
 * ambience, void music) tick down; when one reaches zero it is rearmed with random jitter and its
 * trigger fires against a random eligible player. Visits spawn an entity at a clear spot near that
 * player, play sounds and record it in ACTIVE_SPAWNS with an absolute despawn tick, and
 * tickActiveSpawns later removes it with a vanish sound. HorrorConfig loads a properties file
 * lazily on the first tick and on reload commands, and operator commands under two root names read
 * timers, clear spawns, manage the config and force any event.
 */
package net.mcreator.debase.horror;

import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = DebaseHorrorEvents.MODID)
public final class DebaseHorrorEvents {
	public static final String MODID = "debase";

	/**
	 * Initial countdowns in ticks at 20 per second, so 16_000 is 800 s, 8_000 is 400 s and 24_000
	 * is 1200 s, matching the config defaults, which are derived from these values divided by 20.
	 */
	private static final int DEFAULT_MAIN_SPAWN_INTERVAL = 16_000;
	private static final int DEFAULT_AMBIENT_INTERVAL = 8_000;
	private static final int DEFAULT_VOID_MUSIC_INTERVAL = 24_000;

	private static final ResourceLocation DEBASE = id("debase");
	private static final ResourceLocation DEBASE_STALKER = id("debasestalker");
	private static final ResourceLocation DEBASE_STALKER_2 = id("debase_stalker_2");
	private static final ResourceLocation APPEAR = id("appear_debase");
	private static final ResourceLocation DISAPPEAR = id("dissapear");
	private static final ResourceLocation DISAPPEAR_2 = id("dissapear2");
	private static final ResourceLocation BREATHING = id("breathing_debase");
	private static final ResourceLocation WATCHING = id("he-s_watching");
	private static final ResourceLocation STEPS = id("debase_steps");
	private static final ResourceLocation STATIC = id("static_sound_tv");
	private static final ResourceLocation LIVING = id("livingsound");
	private static final ResourceLocation JAK = id("jak");
	private static final ResourceLocation CAUGHT = id("debase_caught_you");
	private static final ResourceLocation VOID_MUSIC = id("music_void");
	private static final ResourceLocation AMBIENT_SONG = id("ambient_random_song");
	private static final ResourceLocation SWEDEN_REVERSE = id("sweden_c418_reverse");
	private static final ResourceLocation ARIA_REVERSE = id("aria_math_reverse");

	/**
	 * Pools drawn from uniformly by triggerAmbient and triggerVoidMusic; an id with no registered
	 * sound is skipped silently by play.
	 */
	private static final ResourceLocation[] AMBIENT_SOUNDS = {BREATHING, WATCHING, STEPS, STATIC, LIVING, JAK};
	private static final ResourceLocation[] VOID_SOUNDS = {VOID_MUSIC, AMBIENT_SONG, SWEDEN_REVERSE, ARIA_REVERSE};

	/**
	 * Spawns waiting for removal, keyed by entity UUID. Held only in memory, so any spawn that is
	 * not in this map when it rejoins a level is cancelled by onEntityJoinLevel.
	 */
	private static final Map<UUID, ActiveSpawn> ACTIVE_SPAWNS = new ConcurrentHashMap<>();
	private static final String HORROR_TAG = MODID + "_horror";

	/**
	 * Remaining ticks until the next natural event of each kind; they only count down on ticks
	 * when eligiblePlayers is non-empty.
	 */
	private static int mainTimer = DEFAULT_MAIN_SPAWN_INTERVAL;
	private static int ambientTimer = DEFAULT_AMBIENT_INTERVAL;
	private static int voidMusicTimer = DEFAULT_VOID_MUSIC_INTERVAL;
	/**
	 * Monotonic count of end-phase server ticks handled here; despawn deadlines in ActiveSpawn are
	 * compared against it.
	 */
	private static long ticks;

	private DebaseHorrorEvents() {
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;
		MinecraftServer server = event.getServer();
		// Called every tick but only reads the file while loaded is false, which is at startup and
		// after writeDefaults.
		HorrorConfig.loadIfNeeded();
		ticks++;
		// Despawns run before the early return below, so scheduled removals still happen when
		// natural events are off or nobody is eligible.
		tickActiveSpawns(server);

		if (!HorrorConfig.naturalEvents || eligiblePlayers(server).isEmpty())
			return;

		if (HorrorConfig.debaseVisits && --mainTimer <= 0) {
			// Rearms with jitter in whole seconds. With the default 800 s this gives 16_000 plus
			// between -900 and +1_500 ticks, so 15_100 to 17_500 ticks.
			mainTimer = secondsToTicks(HorrorConfig.mainSpawnSeconds) + randomSeconds(-45, 75) * 20;
			triggerDebaseVisit(server, false);
		}
		if (HorrorConfig.ambience && --ambientTimer <= 0) {
			ambientTimer = secondsToTicks(HorrorConfig.ambientSeconds) + randomSeconds(-35, 60) * 20;
			triggerAmbient(server, false);
		}
		if (HorrorConfig.voidMusic && --voidMusicTimer <= 0) {
			voidMusicTimer = secondsToTicks(HorrorConfig.voidMusicSeconds) + randomSeconds(-120, 180) * 20;
			triggerVoidMusic(server, false);
		}
	}

	/**
	 * A tagged spawn that is no longer tracked lost its despawn to a server stop or an unloaded
	 * chunk, so it is kept out when its chunk loads again.
	 */
	@SubscribeEvent
	public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
		// A fresh spawn passes this check because scheduleDespawn adds the tag only after the
		// level has already accepted the entity.
		if (event.getEntity().m_19880_().contains(HORROR_TAG) && !ACTIVE_SPAWNS.containsKey(event.getEntity().m_20148_()))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		// Both root names get the same command tree, so every subcommand works under either name.
		register(event.getDispatcher(), "debasehorror");
		register(event.getDispatcher(), "debase_events");
	}

	private static void register(CommandDispatcher<CommandSourceStack> dispatcher, String rootName) {
		// The requires predicate (with argument 2) gates the whole tree, subcommands included.
		dispatcher.register(Commands.m_82127_(rootName).requires(source -> source.m_6761_(2)).then(Commands.m_82127_("timer").executes(context -> {
			context.getSource().m_288197_(() -> line("Debase horror timers: main " + seconds(mainTimer) + "s, ambient " + seconds(ambientTimer) + "s, void "
					+ seconds(voidMusicTimer) + "s, active " + ACTIVE_SPAWNS.size()), false);
			return 1;
		})).then(Commands.m_82127_("clear").executes(context -> {
			clearActive(context.getSource().m_81377_());
			context.getSource().m_288197_(() -> line("Cleared active Debase horror spawns."), true);
			return 1;
		})).then(Commands.m_82127_("config").then(Commands.m_82127_("show").executes(context -> {
			// Show rereads the file from disk first, so it reports what is on disk, not only what
			// was last loaded.
			HorrorConfig.load(true);
			context.getSource().m_288197_(() -> line(HorrorConfig.summary()), false);
			return 1;
		})).then(Commands.m_82127_("reload").executes(context -> {
			HorrorConfig.load(true);
			// Timers restart from the newly loaded intervals without jitter, discarding any
			// countdown already in progress.
			resetTimersFromConfig();
			context.getSource().m_288197_(() -> line("Reloaded config/debase_horror.properties."), true);
			return 1;
		})).then(Commands.m_82127_("reset").executes(context -> {
			// If the defaults cannot be written, the command fails with result 0 and the current
			// config and timers stay as they were.
			if (!HorrorConfig.writeDefaults()) {
				context.getSource().m_81352_(line("Could not write config/debase_horror.properties."));
				return 0;
			}
			HorrorConfig.load(true);
			resetTimersFromConfig();
			context.getSource().m_288197_(() -> line("Reset config/debase_horror.properties to defaults."), true);
			return 1;
		}))).then(Commands.m_82127_("events").then(Commands.m_82127_("debase").executes(context -> {
			triggerDebaseVisit(context.getSource().m_81377_(), true);
			context.getSource().m_288197_(() -> line("Forced Debase visit."), true);
			return 1;
		})).then(Commands.m_82127_("stalker").executes(context -> {
			triggerStalker(context.getSource().m_81377_(), true);
			context.getSource().m_288197_(() -> line("Forced Debase stalker."), true);
			return 1;
		})).then(Commands.m_82127_("ambience").executes(context -> {
			triggerAmbient(context.getSource().m_81377_(), true);
			context.getSource().m_288197_(() -> line("Forced Debase ambience."), true);
			return 1;
		})).then(Commands.m_82127_("void_music").executes(context -> {
			triggerVoidMusic(context.getSource().m_81377_(), true);
			context.getSource().m_288197_(() -> line("Forced Debase void music."), true);
			return 1;
		})).then(Commands.m_82127_("all").executes(context -> {
			MinecraftServer server = context.getSource().m_81377_();
			triggerDebaseVisit(server, true);
			triggerStalker(server, true);
			triggerAmbient(server, true);
			triggerVoidMusic(server, true);
			context.getSource().m_288197_(() -> line("Forced all Debase horror events."), true);
			return 1;
		}))));
	}

	/**
	 * Spawns the main entity near one random eligible player. Sounds and the despawn entry follow
	 * only if the spawn succeeded; forcing adds 80 ticks (4 s) to its lifetime.
	 */
	private static void triggerDebaseVisit(MinecraftServer server, boolean forced) {
		ServerPlayer player = randomPlayer(server);
		if (player == null)
			return;
		ServerLevel level = player.m_284548_();
		BlockPos pos = findSpawnPos(player, HorrorConfig.mainMinSpawnDistance, HorrorConfig.mainMaxSpawnDistance);
		Entity entity = spawn(level, DEBASE, pos, player);
		if (entity != null) {
			play(level, pos, APPEAR, SoundSource.HOSTILE, HorrorConfig.hostileVolume, 0.95F);
			play(level, player.m_20183_(), WATCHING, SoundSource.HOSTILE, Math.max(1.0F, HorrorConfig.hostileVolume - 2.0F), 0.90F);
			scheduleDespawn(entity, secondsToTicks(HorrorConfig.despawnSeconds) + (forced ? 80 : 0), DISAPPEAR);
		}

		// The side stalker runs whether or not the visit spawn succeeded, and it picks its own
		// random player, who may be someone else.
		if (HorrorConfig.stalkerVisits && chance(HorrorConfig.stalkerChancePercent))
			triggerStalker(server, forced);
	}

	private static void triggerStalker(MinecraftServer server, boolean forced) {
		ServerPlayer player = randomPlayer(server);
		if (player == null)
			return;
		// chance(55) picks the first stalker type 55 times in 100 and the second type otherwise.
		ResourceLocation type = chance(55) ? DEBASE_STALKER : DEBASE_STALKER_2;
		ServerLevel level = player.m_284548_();
		BlockPos pos = findSpawnPos(player, HorrorConfig.stalkerMinSpawnDistance, HorrorConfig.stalkerMaxSpawnDistance);
		Entity entity = spawn(level, type, pos, player);
		if (entity != null) {
			play(level, pos, chance(50) ? BREATHING : WATCHING, SoundSource.HOSTILE, Math.max(1.0F, HorrorConfig.hostileVolume - 1.0F), 0.85F);
			// Forced stalkers live 40 ticks (2 s) longer than natural ones.
			scheduleDespawn(entity, secondsToTicks(HorrorConfig.despawnSeconds) + (forced ? 40 : 0), DISAPPEAR_2);
		}
	}

	private static void triggerAmbient(MinecraftServer server, boolean forced) {
		ServerPlayer player = randomPlayer(server);
		if (player == null)
			return;
		ServerLevel level = player.m_284548_();
		ResourceLocation sound = AMBIENT_SOUNDS[ThreadLocalRandom.current().nextInt(AMBIENT_SOUNDS.length)];
		// Both distance bounds are inclusive. Config loading keeps ambientMaxDistance at or above
		// ambientMinDistance, so the range is never empty.
		BlockPos pos = soundBehindPlayer(player, ThreadLocalRandom.current().nextInt(HorrorConfig.ambientMinDistance, HorrorConfig.ambientMaxDistance + 1));
		// The sound plays on a random pitch from randomPitch, and a forced trigger adds 1.5 to the
		// configured ambient volume.
		play(level, pos, sound, SoundSource.AMBIENT, forced ? HorrorConfig.ambientVolume + 1.5F : HorrorConfig.ambientVolume, randomPitch());

		// An independent roll, made whether or not the first sound had a registered event, plays
		// the caught whisper at the player's own position.
		if (chance(HorrorConfig.caughtWhisperChancePercent))
			play(level, player.m_20183_(), CAUGHT, SoundSource.HOSTILE, HorrorConfig.ambientVolume, 0.85F);
	}

	private static void triggerVoidMusic(MinecraftServer server, boolean forced) {
		ServerPlayer player = randomPlayer(server);
		if (player == null)
			return;
		ResourceLocation sound = VOID_SOUNDS[ThreadLocalRandom.current().nextInt(VOID_SOUNDS.length)];
		// Forcing raises the music volume by 0.35, for example from 0.72 to 1.07.
		float volume = forced ? HorrorConfig.musicVolume + 0.35F : HorrorConfig.musicVolume;
		play(player.m_284548_(), player.m_20183_(), sound, SoundSource.AMBIENT, volume, 1.0F);
	}

	/**
	 * Creates an entity of the registered type at the centre of the block, turned to face the
	 * target. Returns null if the type is unknown, creation fails or the level refuses it, and
	 * callers then skip sounds and despawn scheduling.
	 */
	private static Entity spawn(ServerLevel level, ResourceLocation typeId, BlockPos pos, ServerPlayer target) {
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(typeId);
		if (type == null)
			return null;
		Entity entity = type.m_20615_(level);
		if (entity == null)
			return null;
		// The horizontal offset from pos to the target is turned into an angle in radians,
		// converted to degrees, and shifted by 90 to give the yaw.
		float yaw = (float) (Mth.m_14136_(target.m_20189_() - pos.m_123343_(), target.m_20185_() - pos.m_123341_()) * (180.0F / (float) Math.PI)) - 90.0F;
		entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yaw, 0.0F);
		if (entity instanceof Mob mob) {
			mob.m_21530_();
			mob.m_6710_(target);
		}
		// Adding to the level raises EntityJoinLevelEvent. The entity is not tagged yet, so it is
		// not cancelled here.
		if (!level.m_7967_(entity))
			return null;
		return entity;
	}

	/**
	 * Only entities recorded here are removed automatically; forced and natural spawns share this
	 * path and differ only in delayTicks.
	 */
	private static void scheduleDespawn(Entity entity, int delayTicks, ResourceLocation sound) {
		// The deadline is an absolute tick. The dimension is kept so the entity can be looked up
		// from the server later. The tag stays with the saved entity, which is persistent.
		entity.m_20049_(HORROR_TAG);
		ACTIVE_SPAWNS.put(entity.m_20148_(), new ActiveSpawn(entity.m_9236_().m_46472_(), ticks + delayTicks, sound));
	}

	private static void tickActiveSpawns(MinecraftServer server) {
		Iterator<Map.Entry<UUID, ActiveSpawn>> iterator = ACTIVE_SPAWNS.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<UUID, ActiveSpawn> entry = iterator.next();
			ActiveSpawn active = entry.getValue();
			// Entries are visited in no fixed order, and each one is skipped until the shared
			// counter reaches its deadline.
			if (ticks < active.despawnTick)
				continue;
			ServerLevel level = server.m_129880_(active.dimension);
			if (level != null) {
				Entity entity = level.m_8791_(entry.getKey());
				if (entity != null) {
					play(level, entity.m_20183_(), active.sound, SoundSource.HOSTILE, Math.max(1.0F, HorrorConfig.hostileVolume - 1.0F), 1.0F);
					entity.m_146870_();
				}
			}
			// The entry is dropped once due even when the level or entity could not be found, so a
			// missed spawn is not retried. The join handler keeps that entity out later.
			iterator.remove();
		}
	}

	/**
	 * Removes every tracked entity that can still be found and then empties the map, without
	 * playing the vanish sounds that a timed despawn plays.
	 */
	private static void clearActive(MinecraftServer server) {
		for (Map.Entry<UUID, ActiveSpawn> entry : ACTIVE_SPAWNS.entrySet()) {
			ServerLevel level = server.m_129880_(entry.getValue().dimension);
			if (level != null) {
				Entity entity = level.m_8791_(entry.getKey());
				if (entity != null)
					entity.m_146870_();
			}
		}
		ACTIVE_SPAWNS.clear();
	}

	/**
	 * Tries 32 random points on a ring between minDistance and maxDistance blocks from the player.
	 * For each point it scans eleven heights from 5 below to 5 above the player's feet, then the
	 * heightmap surface of that column, returning the first clear spot.
	 */
	private static BlockPos findSpawnPos(ServerPlayer player, int minDistance, int maxDistance) {
		ServerLevel level = player.m_284548_();
		ThreadLocalRandom random = ThreadLocalRandom.current();
		BlockPos playerPos = player.m_20183_();

		for (int attempt = 0; attempt < 32; attempt++) {
			double angle = random.nextDouble(Math.PI * 2.0D);
			int distance = random.nextInt(minDistance, maxDistance + 1);
			int x = Mth.m_14107_(player.m_20185_() + Math.cos(angle) * distance);
			int z = Mth.m_14107_(player.m_20189_() + Math.sin(angle) * distance);
			for (int yOffset = -5; yOffset <= 5; yOffset++) {
				BlockPos pos = new BlockPos(x, playerPos.m_123342_() + yOffset, z);
				if (isSpawnClear(level, pos))
					return pos;
			}
			BlockPos surface = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
			if (isSpawnClear(level, surface))
				return surface;
		}
		// When every attempt fails, the result is built from the player's block position and
		// maxDistance with no clearance check, so the spawn may land inside blocks.
		return playerPos.m_7918_(0, 0, maxDistance);
	}

	private static boolean isSpawnClear(ServerLevel level, BlockPos pos) {
		// Positions within one block of the level floor or two blocks of the top are rejected, so
		// the neighbouring blocks examined below are always inside the level.
		if (pos.m_123342_() <= level.m_141937_() + 1 || pos.m_123342_() >= level.m_151558_() - 2)
			return false;
		BlockState feet = level.m_8055_(pos);
		BlockState head = level.m_8055_(pos.m_7494_());
		BlockState floor = level.m_8055_(pos.m_7495_());
		// The position and the block named head must both pass two state checks, and the block
		// named floor must pass a check against its upward face.
		return feet.m_60795_() && head.m_60795_() && feet.m_60819_().m_76178_() && head.m_60819_().m_76178_() && floor.m_60783_(level, pos.m_7495_(), Direction.UP);
	}

	/**
	 * Turns the player's yaw by 180 degrees. For yaw 0 and distance 6, the z offset is cos(π)·6 =
	 * -6 and the x offset is about zero, so the sound sits six blocks along negative z at the
	 * player's feet height.
	 */
	private static BlockPos soundBehindPlayer(ServerPlayer player, int distance) {
		float yaw = player.m_146908_();
		double radians = Math.toRadians(yaw + 180.0F);
		int x = Mth.m_14107_(player.m_20185_() - Math.sin(radians) * distance);
		int z = Mth.m_14107_(player.m_20189_() + Math.cos(radians) * distance);
		return new BlockPos(x, player.m_20183_().m_123342_(), z);
	}

	/**
	 * A player counts only when all three checks on it pass. An empty result stops natural events
	 * in onServerTick and makes every trigger return without effect.
	 */
	private static List<ServerPlayer> eligiblePlayers(MinecraftServer server) {
		List<ServerPlayer> players = new ArrayList<>();
		for (ServerPlayer player : server.m_6846_().m_11314_()) {
			if (player.m_6084_() && !player.m_7500_() && !player.m_5833_())
				players.add(player);
		}
		return players;
	}

	private static ServerPlayer randomPlayer(MinecraftServer server) {
		List<ServerPlayer> players = eligiblePlayers(server);
		if (players.isEmpty())
			return null;
		// Each eligible player has equal odds; nothing stops the same player from being picked for
		// consecutive events.
		return players.get(ThreadLocalRandom.current().nextInt(players.size()));
	}

	private static void play(ServerLevel level, BlockPos pos, ResourceLocation soundId, SoundSource source, float volume, float pitch) {
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(soundId);
		// An unregistered sound id is skipped without error, and the call passes null as its first
		// argument.
		if (sound != null)
			level.m_5594_(null, pos, sound, source, volume, pitch);
	}

	private static ResourceLocation id(String path) {
		return new ResourceLocation(MODID, path);
	}

	/**
	 * nextInt(100) yields 0..99, so 0 never succeeds, 100 always does, and 35 succeeds 35 times in
	 * 100.
	 */
	private static boolean chance(int percent) {
		return ThreadLocalRandom.current().nextInt(100) < percent;
	}

	private static int randomSeconds(int min, int max) {
		// Both bounds are inclusive, so (-45, 75) yields one of 121 whole-second values.
		return ThreadLocalRandom.current().nextInt(min, max + 1);
	}

	private static float randomPitch() {
		// Pitch lies in 0.82 up to but not including 1.10.
		return 0.82F + ThreadLocalRandom.current().nextFloat() * 0.28F;
	}

	private static int seconds(int ticks) {
		// Whole seconds for display, rounded down; 399 ticks shows as 19, and negative timers show
		// as 0.
		return Math.max(0, ticks / 20);
	}

	private static int secondsToTicks(int seconds) {
		// Inputs below one second are raised to one, so the result is at least 20 ticks; 400 gives
		// 8_000.
		return Math.max(1, seconds) * 20;
	}

	private static void resetTimersFromConfig() {
		mainTimer = secondsToTicks(HorrorConfig.mainSpawnSeconds);
		ambientTimer = secondsToTicks(HorrorConfig.ambientSeconds);
		voidMusicTimer = secondsToTicks(HorrorConfig.voidMusicSeconds);
	}

	private static Component line(String text) {
		return Component.m_237113_(text).m_130940_(ChatFormatting.DARK_RED);
	}

	/**
	 * Holds the settings as static fields whose initial values apply until the first load. load
	 * replaces them all at once from the file, and writeDefaults clears loaded so the next
	 * loadIfNeeded reads the file again.
	 */
	private static final class HorrorConfig {
		private static final Path PATH = FMLPaths.CONFIGDIR.get().resolve("debase_horror.properties");
		private static boolean loaded;

		private static boolean naturalEvents = true;
		private static boolean debaseVisits = true;
		private static boolean stalkerVisits = true;
		private static boolean ambience = true;
		private static boolean voidMusic = true;

		private static int mainSpawnSeconds = 800;
		private static int despawnSeconds = 20;
		private static int ambientSeconds = 400;
		private static int voidMusicSeconds = 1200;
		private static int mainMinSpawnDistance = 21;
		private static int mainMaxSpawnDistance = 27;
		private static int stalkerMinSpawnDistance = 16;
		private static int stalkerMaxSpawnDistance = 24;
		private static int ambientMinDistance = 4;
		private static int ambientMaxDistance = 10;

		private static int stalkerChancePercent = 35;
		private static int caughtWhisperChancePercent = 12;

		private static float hostileVolume = 5.0F;
		private static float ambientVolume = 2.0F;
		private static float musicVolume = 0.72F;

		private static void loadIfNeeded() {
			if (!loaded)
				load(false);
		}

		private static void load(boolean force) {
			if (loaded && !force)
				return;
			ensureExists();
			Properties props = new Properties();
			// If reading fails, props stays empty and every setting below falls back to its
			// default.
			try (InputStream input = Files.newInputStream(PATH)) {
				props.load(input);
			} catch (IOException ignored) {
			}

			naturalEvents = bool(props, "natural_events", true);
			debaseVisits = bool(props, "debase_visits", true);
			stalkerVisits = bool(props, "stalker_visits", true);
			ambience = bool(props, "ambience", true);
			voidMusic = bool(props, "void_music", true);

			// Each interval default comes from the tick constant divided by 20 (16_000 / 20 =
			// 800), then is clamped to its range, here 60..7_200 seconds.
			mainSpawnSeconds = integer(props, "main_spawn_seconds", DEFAULT_MAIN_SPAWN_INTERVAL / 20, 60, 7_200);
			despawnSeconds = integer(props, "despawn_seconds", 20, 3, 600);
			ambientSeconds = integer(props, "ambient_seconds", DEFAULT_AMBIENT_INTERVAL / 20, 30, 7_200);
			voidMusicSeconds = integer(props, "void_music_seconds", DEFAULT_VOID_MUSIC_INTERVAL / 20, 60, 14_400);
			mainMinSpawnDistance = integer(props, "main_min_spawn_distance", 21, 4, 96);
			// The lower bound is the minimum just loaded, so this line must follow it. With
			// main_min_spawn_distance=30 and main_max_spawn_distance=27, the maximum becomes 30.
			mainMaxSpawnDistance = integer(props, "main_max_spawn_distance", 27, mainMinSpawnDistance, 128);
			stalkerMinSpawnDistance = integer(props, "stalker_min_spawn_distance", 16, 4, 96);
			stalkerMaxSpawnDistance = integer(props, "stalker_max_spawn_distance", 24, stalkerMinSpawnDistance, 128);
			ambientMinDistance = integer(props, "ambient_min_distance", 4, 1, 64);
			ambientMaxDistance = integer(props, "ambient_max_distance", 10, ambientMinDistance, 96);

			stalkerChancePercent = integer(props, "stalker_chance_percent", 35, 0, 100);
			caughtWhisperChancePercent = integer(props, "caught_whisper_chance_percent", 12, 0, 100);

			hostileVolume = decimal(props, "hostile_volume", 5.0F, 0.0F, 10.0F);
			ambientVolume = decimal(props, "ambient_volume", 2.0F, 0.0F, 10.0F);
			musicVolume = decimal(props, "music_volume", 0.72F, 0.0F, 5.0F);

			// Set last, so a forced load leaves loaded true only after every field has been
			// assigned.
			loaded = true;
		}

		private static void ensureExists() {
			if (Files.exists(PATH))
				return;
			writeDefaults();
		}

		/**
		 * Overwrites any existing file with the default text and reports whether the write
		 * succeeded. Either way, loaded is cleared so the next tick rereads the file.
		 */
		private static boolean writeDefaults() {
			boolean written = false;
			try {
				Files.createDirectories(PATH.getParent());
				Files.writeString(PATH, """
						# Debase Horror Configuration
						# All values are in English and can be changed while the game is closed.
						# Use /debasehorror config reload to reload this file in-game.

						# Master switch for natural timed horror events. Commands still work when this is false.
						natural_events=true

						# Main Debase event. Spawns a Debase entity near a random survival player.
						debase_visits=true
						main_spawn_seconds=800
						despawn_seconds=20
						main_min_spawn_distance=21
						main_max_spawn_distance=27

						# Extra watcher/stalker event. Can spawn by itself or as a side event after Debase appears.
						stalker_visits=true
						stalker_chance_percent=35
						stalker_min_spawn_distance=16
						stalker_max_spawn_distance=24

						# Ambient scares. These use breathing, footsteps, static, and watching sounds.
						ambience=true
						ambient_seconds=400
						ambient_min_distance=4
						ambient_max_distance=10
						caught_whisper_chance_percent=12

						# Rare reverse/void music event.
						void_music=true
						void_music_seconds=1200

						# Volumes. Vanilla is usually around 1.0, but horror sounds can be louder.
						hostile_volume=5.0
						ambient_volume=2.0
						music_volume=0.72
						""");
				written = true;
			} catch (IOException ignored) {
			}
			loaded = false;
			return written;
		}

		/**
		 * Reports only the switches and intervals; distances, chances and volumes are not
		 * included.
		 */
		private static String summary() {
			return "Debase horror config: natural=" + naturalEvents + ", main=" + debaseVisits + "/" + mainSpawnSeconds + "s, despawn=" + despawnSeconds
					+ "s, ambience=" + ambience + "/" + ambientSeconds + "s, void_music=" + voidMusic + "/" + voidMusicSeconds + "s, config=config/debase_horror.properties";
		}

		private static boolean bool(Properties props, String key, boolean fallback) {
			// Boolean.parseBoolean accepts only "true" ignoring case, so a value such as "yes" or
			// a typo reads as false, not as the fallback.
			return Boolean.parseBoolean(props.getProperty(key, Boolean.toString(fallback)).trim());
		}

		private static int integer(Properties props, String key, int fallback, int min, int max) {
			try {
				// Numbers outside the range are clamped to min..max. A value that does not parse
				// gives the fallback, clamped the same way.
				return Mth.m_14045_(Integer.parseInt(props.getProperty(key, Integer.toString(fallback)).trim()), min, max);
			} catch (NumberFormatException ignored) {
				return Mth.m_14045_(fallback, min, max);
			}
		}

		private static float decimal(Properties props, String key, float fallback, float min, float max) {
			try {
				// Parsed values are clamped to min..max, and a value that does not parse returns
				// the fallback as given.
				return Mth.m_14036_(Float.parseFloat(props.getProperty(key, Float.toString(fallback)).trim()), min, max);
			} catch (NumberFormatException ignored) {
				return fallback;
			}
		}
	}

	/**
	 * Tracking data for one spawn: the dimension to look it up in, the absolute tick at which it
	 * is removed, and the sound played when it goes.
	 */
	private record ActiveSpawn(ResourceKey<Level> dimension, long despawnTick, ResourceLocation sound) {
	}
}
