/*
 * Registers one spawn egg item for each of the three debase entity types, in the debase item
 * registry.
 */
package net.mcreator.debase.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DebaseModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "debase");
	/**
	 * The RegistryObject is passed rather than its value, so the egg looks up the entity type
	 * lazily and can be built before that type resolves. Both colour arguments are -1.
	 */
	public static final RegistryObject<Item> DEBASE_STALKER_2_SPAWN_EGG = REGISTRY.register("debase_stalker_2_spawn_egg",
			() -> new ForgeSpawnEggItem(DebaseModEntities.DEBASE_STALKER_2, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> DEBASESTALKER_SPAWN_EGG = REGISTRY.register("debasestalker_spawn_egg",
			() -> new ForgeSpawnEggItem(DebaseModEntities.DEBASESTALKER, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> DEBASE_SPAWN_EGG = REGISTRY.register("debase_spawn_egg",
			() -> new ForgeSpawnEggItem(DebaseModEntities.DEBASE, -1, -1, new Item.Properties()));
}
