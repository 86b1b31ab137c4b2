// Stand-in for Forge's ForgeRegistries, with the registries the mod fills and the player's entity type.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(new ResourceLocation("minecraft", "sound_event"));
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(new ResourceLocation("minecraft", "entity_type"));
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("minecraft", "item"));

	static {
		// Only the player type is present before mods register, where Forge's registry also holds
		// every vanilla entity type.
		ENTITY_TYPES.register(new ResourceLocation("minecraft", "player"), EntityType.PLAYER);
	}
}
