/*
 * Declares the mod's sound events in a deferred register under the debase namespace, each created
 * from a location whose path equals its registry name. Nothing here plays a sound; other code
 * refers to these RegistryObject fields, and get() on them only succeeds after registration has
 * run.
 */
package net.mcreator.debase.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DebaseModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"debase");
	/**
	 * Each entry repeats its id twice, once in register and once in the ResourceLocation. The two
	 * must stay equal, and the path is the key the game uses to find the sound's definition, so
	 * renaming only one side breaks the link to the sound's files.
	 */
	public static final RegistryObject<SoundEvent> DISSAPEAR = REGISTRY.register("dissapear",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "dissapear")));
	public static final RegistryObject<SoundEvent> AMBIENT_RANDOM_SONG = REGISTRY.register("ambient_random_song",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "ambient_random_song")));
	public static final RegistryObject<SoundEvent> STATIC_SOUND_TV = REGISTRY.register("static_sound_tv",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "static_sound_tv")));
	public static final RegistryObject<SoundEvent> LIVINGSOUND = REGISTRY.register("livingsound",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "livingsound")));
	public static final RegistryObject<SoundEvent> CAUGHT_SOUND = REGISTRY.register("caught_sound",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "caught_sound")));
	/**
	 * The id contains a hyphen, which resource paths allow, so the field name HE_S_WATCHING
	 * differs from its id. Code should reach the sound through this field or by the exact id.
	 */
	public static final RegistryObject<SoundEvent> HE_S_WATCHING = REGISTRY.register("he-s_watching",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "he-s_watching")));
	public static final RegistryObject<SoundEvent> ARIA_MATH_REVERSE = REGISTRY.register("aria_math_reverse",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "aria_math_reverse")));
	public static final RegistryObject<SoundEvent> DEBASE_HURT = REGISTRY.register("debase_hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "debase_hurt")));
	public static final RegistryObject<SoundEvent> JAK = REGISTRY.register("jak",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "jak")));
	public static final RegistryObject<SoundEvent> DEBASE_STEPS = REGISTRY.register("debase_steps",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "debase_steps")));
	public static final RegistryObject<SoundEvent> MUSIC_VOID = REGISTRY.register("music_void",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "music_void")));
	/**
	 * DISSAPEAR2 is a separate event with its own id, not a variant of DISSAPEAR. Keep each id
	 * spelled exactly as it stands, since its location has to match.
	 */
	public static final RegistryObject<SoundEvent> DISSAPEAR2 = REGISTRY.register("dissapear2",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "dissapear2")));
	public static final RegistryObject<SoundEvent> SWEDEN_C418_REVERSE = REGISTRY.register("sweden_c418_reverse",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "sweden_c418_reverse")));
	public static final RegistryObject<SoundEvent> DEBASE_CAUGHT_YOU = REGISTRY.register("debase_caught_you",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "debase_caught_you")));
	public static final RegistryObject<SoundEvent> APPEAR_DEBASE = REGISTRY.register("appear_debase",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "appear_debase")));
	/**
	 * New sounds follow the same pattern, and a duplicate id in this register would be rejected by
	 * the deferred register.
	 */
	public static final RegistryObject<SoundEvent> BREATHING_DEBASE = REGISTRY.register("breathing_debase",
			() -> SoundEvent.m_262824_(new ResourceLocation("debase", "breathing_debase")));
}
