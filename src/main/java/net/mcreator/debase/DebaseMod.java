package net.mcreator.debase;

import net.mcreator.debase.init.DebaseModEntities;
import net.mcreator.debase.init.DebaseModItems;
import net.mcreator.debase.init.DebaseModSounds;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge constructs this class. Handing the registers to the mod bus is what makes the sounds,
 * spawn eggs and entity types exist.
 */
@Mod("debase")
public class DebaseMod {
	public DebaseMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		DebaseModSounds.REGISTRY.register(bus);
		DebaseModItems.REGISTRY.register(bus);
		DebaseModEntities.REGISTRY.register(bus);
	}
}
