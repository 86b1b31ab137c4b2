/*
 * Boots one game for the whole class and checks the mod only through the lines it prints: registry
 * lines, chat replies, joins, leaves, renders and sounds with their positions. Each run call
 * returns just what its own commands and ticks printed, because it empties the shared buffer after
 * reading it. config rewrites the properties file and reloads it through the mod's own command, so
 * settings change without a reboot. Before each test the mod's spawns are cleared and the player
 * goes back to survival.
 */
package net.mcreator.debase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Boots the game through the launcher, as a player starts it, and types commands.
 */
class DebaseModTest {
	/**
	 * Resolved against the working directory; boot deletes it so the file read after the first
	 * tick is the one the mod wrote then.
	 */
	private static final Path CONFIG = Path.of("config/debase_horror.properties");
	private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	private static MinecraftServer server;
	private static List<String> bootLines;
	private static String firstTickConfig;

	@BeforeAll
	static void boot() throws Exception {
		Files.deleteIfExists(CONFIG);
		server = Main.boot(new PrintStream(OUT, true));
		// OUT is first read here, so bootLines also holds what boot printed before this tick.
		bootLines = run("tick 1");
		firstTickConfig = Files.readString(CONFIG);
	}

	@BeforeEach
	void survival() {
		run("debasehorror clear", "gamemode survival");
	}

	/** Runs the commands and returns what the game printed since the last call. */
	private static List<String> run(String... commands) {
		for (String command : commands)
			Main.run(server, command);
		// Output printed outside run, as by direct level calls, lands in the next call's list;
		// run() with no commands just collects it.
		List<String> lines = OUT.toString().lines().toList();
		OUT.reset();
		return lines;
	}

	/** Writes the file with natural events off unless a line says otherwise, and reloads it. */
	private static void config(String... lines) throws Exception {
		// The tests rely on a later natural_events line overriding this first one, as one test
		// does with natural_events=true.
		List<String> all = new ArrayList<>(List.of("natural_events=false"));
		all.addAll(List.of(lines));
		// Replaces the whole file, so settings from an earlier config call do not carry over.
		Files.write(CONFIG, all);
		run("debasehorror config reload");
	}

	private static String first(List<String> lines, String regex) {
		return lines.stream().filter(line -> line.matches(regex)).findFirst().orElseThrow(() -> new AssertionError(regex + " not in " + lines));
	}

	/** The block position at the end of a line, and its distance from the player at 0 64 0. */
	private static double distance(String line) {
		Matcher at = Pattern.compile(" at (-?\\d+) 64 (-?\\d+)$").matcher(line);
		assertTrue(at.find(), line);
		// Horizontal distance only: a line ending "at -3 64 4" gives hypot(3, 4) = 5.
		return Math.hypot(Integer.parseInt(at.group(1)), Integer.parseInt(at.group(2)));
	}

	@Test
	void loadingRegistersEverythingAndEachTypeRendersWithItsAssets() throws Exception {
		assertTrue(bootLines.get(0).startsWith("[registry] minecraft:sound_event 16: debase:dissapear, "), bootLines.get(0));
		assertEquals("[registry] minecraft:entity_type 3: debase:debase_stalker_2, debase:debasestalker, debase:debase", bootLines.get(1));
		assertEquals("[registry] minecraft:item 3: debase:debase_stalker_2_spawn_egg -> debase:debase_stalker_2, debase:debasestalker_spawn_egg -> debase:debasestalker, "
				+ "debase:debase_spawn_egg -> debase:debase", bootLines.get(2));

		Level level = server.m_129880_(Level.f_46428_);
		for (String type : List.of("debase", "debasestalker", "debase_stalker_2")) {
			// A created entity is never positioned, so it joins and leaves at 0 0 0.
			Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("debase", type)).m_20615_(level);
			level.m_7967_(entity);
			entity.m_146870_();
			// Both stalker types are expected to share the debase_stalker geometry and animation;
			// only the texture follows the type name.
			String geo = type.equals("debase") ? "debase" : "debase_stalker";
			// run() with no commands returns what the add and removal just printed, with the
			// render line between join and leave.
			assertEquals(List.of("[entity] joined debase:" + type + " at 0 0 0", "[render] debase:" + type + " geo debase:geo/" + geo + ".geo.json, animation debase:animations/"
					+ geo + ".animation.json, texture debase:textures/entities/" + type + ".png", "[entity] left debase:" + type + " at 0 0 0"), run());
		}

		// The check is on exact text, so a change of spacing in sounds.json fails it.
		String sounds = new String(getClass().getResourceAsStream("/assets/debase/sounds.json").readAllBytes());
		for (ResourceLocation sound : ForgeRegistries.SOUND_EVENTS.getKeys()) {
			String name = sound.toString().substring("debase:".length());
			assertTrue(sounds.contains("\"" + name + "\": {\"sounds\": [\"" + sound + "\"]}"), name);
			assertNotNull(getClass().getResource("/assets/debase/sounds/" + name + ".ogg"), name);
		}
	}

	@Test
	void commandTreeNeedsPermissionLevelTwoUnderBothRoots() throws Exception {
		for (String root : List.of("debasehorror", "debase_events")) {
			// Level 1 fails the requirement, so the dispatcher finds no node and throws; level 2
			// runs timer, which returns 1.
			assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute(root + " timer", new CommandSourceStack(server, 1)));
			assertEquals(1, server.dispatcher.execute(root + " timer", new CommandSourceStack(server, 2)));
		}
	}

	@Test
	void configCommandsShowReloadAndReset() throws Exception {
		config("main_spawn_seconds=100", "ambient_seconds=50", "void_music_seconds=70");
		assertEquals(List.of("[chat] Debase horror timers: main 100s, ambient 50s, void 70s, active 0"), run("debasehorror timer"));
		// No reload runs, so the next check expects config show to read the file as it is now.
		Files.writeString(CONFIG, "despawn_seconds=9\n");
		assertTrue(run("debase_events config show").get(0).contains(", despawn=9s,"));
		assertEquals(List.of("[chat] Reset config/debase_horror.properties to defaults.", "[chat] Debase horror timers: main 800s, ambient 400s, void 1200s, active 0"),
				run("debasehorror config reset", "debase_events timer"));
		// The reset file must match, byte for byte, the default file the first tick wrote.
		assertEquals(firstTickConfig, Files.readString(CONFIG));
	}

	/**
	 * Runs the command, checks how far from the player the spawn joined and that it leaves with its
	 * sound after exactly its ticks, and returns what the command printed.
	 */
	private static List<String> visit(String command, String types, int min, int max, int despawnTicks, String sound) {
		List<String> lines = run(command);
		String joined = first(lines, "\\[entity\\] joined debase:(" + types + ") at .*");
		// One block of slack each way for rounding: for 21 to 27, distances 20 to 28 pass.
		assertTrue(distance(joined) >= min - 1 && distance(joined) <= max + 1, joined);
		assertFalse(run("tick " + (despawnTicks - 1)).stream().anyMatch(line -> line.startsWith("[entity] left")));
		// With despawnTicks 140, ticks 1 to 139 print no leave and the 140th prints exactly the
		// leave sound at the spawn, then the leave.
		assertEquals(List.of("[sound] debase:" + sound + " hostile volume 4.0 pitch 1.0 at " + at(joined), joined.replace("joined", "left")), run("tick 1"));
		return lines;
	}

	private static String at(String line) {
		return line.substring(line.indexOf(" at ") + 4);
	}

	@Test
	void debaseVisitJoinsWithItsSoundsAndLeavesAfterDespawnPlus80Ticks() throws Exception {
		config("stalker_visits=false", "despawn_seconds=3");
		// 3 seconds is 60 ticks, plus 80, so it leaves on tick 140.
		List<String> lines = visit("debasehorror events debase", "debase", 21, 27, 3 * 20 + 80, "dissapear");
		// lines.get(0) must be the join line, since the appear sound is expected at the join
		// position.
		assertTrue(lines.contains("[sound] debase:appear_debase hostile volume 5.0 pitch 0.95 at " + at(lines.get(0))), lines::toString);
		assertTrue(lines.contains("[sound] debase:he-s_watching hostile volume 3.0 pitch 0.9 at 0 64 0"), lines::toString);

		// Its chunk unloads: loaded again before the deadline it comes back, after it it stays out.
		run("debasehorror events debase");
		Level level = server.m_129880_(Level.f_46428_);
		Entity debase = level.entities.values().stream().filter(entity -> entity.toString().equals("debase:debase")).findFirst().orElseThrow();
		// Removing and adding back imitates its chunk unloading and loading; after 140 ticks, the
		// 3 * 20 + 80 deadline, it may no longer rejoin.
		level.remove(debase);
		assertTrue(level.m_7967_(debase));
		level.remove(debase);
		run("tick 140");
		assertFalse(level.m_7967_(debase));
	}

	@Test
	void stalkerJoinsWithBreathingOrWatchingAndLeavesAfterDespawnPlus40Ticks() throws Exception {
		config("despawn_seconds=3");
		// 3 * 20 + 40 = 100 ticks; either stalker type may join.
		List<String> lines = visit("debase_events events stalker", "debasestalker|debase_stalker_2", 16, 24, 3 * 20 + 40, "dissapear2");
		first(lines, "\\[sound\\] debase:(breathing_debase|he-s_watching) hostile volume 4.0 pitch 0.85 at " + at(lines.get(0)));
	}

	@Test
	void ambienceSoundsBehindThePlayerAndVoidMusicAtThePlayer() throws Exception {
		config("caught_whisper_chance_percent=0", "ambient_volume=2.0", "music_volume=0.5");
		List<String> ambience = run("debasehorror events ambience");
		assertEquals(2, ambience.size());
		Matcher sound = Pattern.compile("\\[sound\\] debase:(breathing_debase|he-s_watching|debase_steps|static_sound_tv|livingsound|jak) ambient volume 3.5 pitch [0-9.]+ at 0 64 (-\\d+)")
				.matcher(ambience.get(0));
		assertTrue(sound.matches(), ambience.get(0));
		// Boot gives the player yaw 0, facing +z, so behind it means negative z, here 4 to 10
		// blocks back.
		assertTrue(Integer.parseInt(sound.group(2)) <= -4 && Integer.parseInt(sound.group(2)) >= -10, ambience.get(0));
		assertTrue(run("debasehorror events void_music").get(0)
				.matches("\\[sound\\] debase:(music_void|ambient_random_song|sweden_c418_reverse|aria_math_reverse) ambient volume 0.85 pitch 1.0 at 0 64 0"));
	}

	@Test
	void clearRemovesEverySpawnAtOnceWithoutSound() throws Exception {
		config();
		long joined = run("debasehorror events all").stream().filter(line -> line.startsWith("[entity] joined")).count();
		List<String> cleared = run("debasehorror clear");
		assertTrue(joined >= 2);
		assertEquals(joined, cleared.stream().filter(line -> line.startsWith("[entity] left")).count());
		// Besides one leave per join, clear prints exactly one other line.
		assertEquals(joined + 1, cleared.size(), cleared::toString);
		assertEquals(1, server.m_129880_(Level.f_46428_).entities.size());
		assertTrue(run("debasehorror timer").get(0).endsWith(", active 0"));
	}

	@Test
	void naturalEventsPauseWithoutSurvivalPlayersAndStopWhenSwitchedOff() throws Exception {
		config("natural_events=true", "main_spawn_seconds=60", "stalker_visits=false", "ambience=false", "void_music=false");
		run("gamemode creative", "tick 700", "gamemode spectator", "tick 700");
		assertTrue(run("debasehorror timer").get(0).contains("main 60s,"));
		run("gamemode survival");
		// 60 seconds is 1200 ticks: the first 1199 print nothing, the 1200th spawns the debase.
		assertTrue(run("tick 1199").isEmpty());
		first(run("tick 1"), "\\[entity\\] joined debase:debase at .*");

		// natural_events falls back to the helper's false, switching natural events off while the
		// debase is still there.
		config("main_spawn_seconds=60");
		List<String> lines = run("tick 1300");
		// It still leaves on time; the default despawn of 20 seconds gives 20 * 20 + 80 = 480
		// ticks, inside 1300.
		assertEquals(1, lines.stream().filter(line -> line.startsWith("[entity] left debase:debase")).count(), lines::toString);
		assertFalse(lines.stream().anyMatch(line -> line.startsWith("[entity] joined")), lines::toString);
	}

	@Test
	void configValuesAreClampedFallBackAndKeepMaxAtOrAboveMin() throws Exception {
		assertTrue(firstTickConfig.contains("\nmain_spawn_seconds=800\n"), firstTickConfig);
		// TRUE is taken as true and yes as false; 5 is raised to 60, 99999 lowered to 7200, and
		// soon falls back to the default 1200.
		config("natural_events=TRUE", "debase_visits=yes", "main_spawn_seconds=5", "ambient_seconds=99999", "void_music_seconds=soon");
		assertTrue(run("debasehorror config show").get(0).startsWith("[chat] Debase horror config: natural=true, main=false/60s, despawn=20s, ambience=true/7200s, void_music=true/1200s"));

		// With the max unreadable, the spawn still comes at about 40 blocks, so max is kept at or
		// above min 40.
		config("main_min_spawn_distance=40", "main_max_spawn_distance=forty", "stalker_visits=false");
		double distance = distance(first(run("debasehorror events debase"), "\\[entity\\] joined debase:debase at .*"));
		assertTrue(distance >= 39 && distance <= 41, "distance " + distance);
	}
}
