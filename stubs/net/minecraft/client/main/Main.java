// Stand-in for the game client with its integrated server: loads the mod as Forge does, then runs typed commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Main {
	public static void main(String[] args) throws Exception {
		MinecraftServer server = boot(System.out);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine())
			run(server, line);
	}

	// Loads the mod found by its META-INF/mods.toml, fires its loading events and starts the
	// integrated server with one survival player in a flat overworld.
	public static MinecraftServer boot(PrintStream out) throws Exception {
		ClassLoader loader = Main.class.getClassLoader();
		Path toml = Path.of(loader.getResource("META-INF/mods.toml").toURI());
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
		if (!modId.find())
			throw new IOException("No modId in " + toml);
		Path root = toml.getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(file -> file.toString().endsWith(".class"))::iterator)
				classes.add(Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""), false, loader));
		}

		IEventBus modBus = new EventBus();
		FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId.group(1)))
				type.getConstructor().newInstance();
		}
		FMLJavaModLoadingContext.current = null;
		// Forge registers only subscribers of the loading mod for the running side; this stub
		// registers every annotated class found, whatever its modid or dist.
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}

		// Forge posts RegisterEvent for every registry; this stub posts it only for sound events,
		// entity types and items, in that order, then prints the mod's entries of each.
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS)) {
			modBus.post(new RegisterEvent(registry));
			List<String> entries = registry.getKeys().stream().filter(key -> key.toString().startsWith(modId.group(1) + ":"))
					.map(key -> key + (registry.getValue(key) instanceof ForgeSpawnEggItem egg ? " -> " + ForgeRegistries.ENTITY_TYPES.getKey(egg.getDefaultType()) : ""))
					.toList();
			out.println("[registry] " + registry.getRegistryName() + " " + entries.size() + ": " + String.join(", ", entries));
		}
		modBus.post(new EntityAttributeCreationEvent());
		FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
		modBus.post(setup);
		setup.queued.forEach(Runnable::run);
		EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
		modBus.post(renderers);

		MinecraftServer server = new MinecraftServer(out);
		Map<EntityType<?>, EntityRenderer<?>> made = new HashMap<>();
		server.client = entity -> render(server, renderers.providers, made, entity);
		ServerLevel level = server.m_129880_(Level.f_46428_);
		ServerPlayer player = new ServerPlayer(level);
		player.m_7678_(0.5, 64, 0.5, 0.0F, 0.0F);
		server.m_6846_().m_11314_().add(player);
		level.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
		return server;
	}

	// Runs one typed line as the player, who has permission level 4 (a singleplayer world with cheats
	// on). tick and gamemode are the host's own commands.
	public static void run(MinecraftServer server, String line) {
		String command = line.trim().replaceFirst("^/", "");
		String[] words = command.split(" +");
		try {
			if (command.isEmpty())
				return;
			// In the game gamemode is a dispatcher command needing level 2; here it is caught
			// before the dispatcher and only sets the first player's mode.
			if (words.length == 2 && words[0].equals("tick")) {
				for (int i = Integer.parseInt(words[1]); i > 0; i--)
					server.tick();
			} else if (words.length == 2 && words[0].equals("gamemode") && List.of("survival", "creative", "spectator").contains(words[1])) {
				server.m_6846_().m_11314_().get(0).gameMode = words[1];
				server.log("[chat] Set own game mode to " + words[1]);
			} else {
				server.dispatcher.execute(command, new CommandSourceStack(server, 4));
			}
		} catch (Exception e) {
			server.log("[error] " + e.getMessage());
		}
	}

	// What the client shows of an entity that joined: the renderer for its type, made once, and the
	// GeckoLib resources its model names, looked up on the class path.
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void render(MinecraftServer server, Map<EntityType<?>, EntityRendererProvider<?>> providers, Map<EntityType<?>, EntityRenderer<?>> made, Entity entity) {
		EntityType type = entity.getType();
		EntityRendererProvider<?> provider = providers.get(type);
		if (provider == null)
			return;
		// The game builds every entity renderer when resources load; this stub builds a type's
		// renderer only when its first entity joins.
		if (!(made.computeIfAbsent(type, key -> provider.create(new EntityRendererProvider.Context())) instanceof GeoEntityRenderer<?> renderer))
			return;
		// The client builds its own copy of the entity, through the type's client factory where it has one.
		GeoAnimatable shown = (GeoAnimatable) (type.clientFactory == null ? entity : type.clientFactory.apply(new PlayMessages.SpawnEntity(entity), entity.m_9236_()));
		GeoModel model = renderer.getGeoModel();
		Map<String, ResourceLocation> resources = new LinkedHashMap<>();
		resources.put("geo", model.getModelResource(shown));
		resources.put("animation", model.getAnimationResource(shown));
		resources.put("texture", model.getTextureResource(shown));
		for (Map.Entry<String, ResourceLocation> resource : resources.entrySet()) {
			if (Main.class.getClassLoader().getResource("assets/" + resource.getValue().toString().replaceFirst(":", "/")) == null) {
				server.log("[render] " + entity + " missing " + resource.getKey() + " " + resource.getValue());
				return;
			}
		}
		server.log("[render] " + entity + " " + resources.entrySet().stream().map(resource -> resource.getKey() + " " + resource.getValue()).collect(Collectors.joining(", ")));
	}
}
