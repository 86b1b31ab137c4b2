/*
 * Registers the three monster entity types of the debase namespace through a deferred register. On
 * the mod event bus, it then runs each entity class's init during common setup and hands each type
 * its attribute set. The RegistryObject fields only resolve once registration has run, so their
 * get() calls belong in later events such as registerAttributes.
 */
package net.mcreator.debase.init;

import net.mcreator.debase.entity.DebaseEntity;
import net.mcreator.debase.entity.DebaseStalker2Entity;
import net.mcreator.debase.entity.DebasestalkerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DebaseModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"debase");
	/**
	 * All three types share a 0.6 by 1.8 size argument, a tracking range of 64 and an update
	 * interval of 3, and each gives its own constructor as the custom client factory.
	 */
	public static final RegistryObject<EntityType<DebaseStalker2Entity>> DEBASE_STALKER_2 = register(
			"debase_stalker_2", EntityType.Builder.<DebaseStalker2Entity>m_20704_(DebaseStalker2Entity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DebaseStalker2Entity::new).m_20719_()
					.m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<DebasestalkerEntity>> DEBASESTALKER = register("debasestalker",
			EntityType.Builder.<DebasestalkerEntity>m_20704_(DebasestalkerEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DebasestalkerEntity::new).m_20719_()
					.m_20699_(0.6f, 1.8f));
	/**
	 * Unlike the two stalker types, this builder chain has no m_20719_() call.
	 */
	public static final RegistryObject<EntityType<DebaseEntity>> DEBASE = register("debase",
			EntityType.Builder.<DebaseEntity>m_20704_(DebaseEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DebaseEntity::new).m_20699_(0.6f, 1.8f));

	/**
	 * The builder is finished inside the supplier, so the EntityType is only built when the
	 * deferred register fires. It is named with the same id it is registered under.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs the three init calls on the main thread after the parallel setup
		// handlers, in the order listed.
		event.enqueueWork(() -> {
			DebaseStalker2Entity.init();
			DebasestalkerEntity.init();
			DebaseEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Pairs each registered type with the attribute set built from its own class's
		// createAttributes(). The get() calls rely on registration having finished before this
		// event fires.
		event.put(DEBASE_STALKER_2.get(), DebaseStalker2Entity.createAttributes().m_22265_());
		event.put(DEBASESTALKER.get(), DebasestalkerEntity.createAttributes().m_22265_());
		event.put(DEBASE.get(), DebaseEntity.createAttributes().m_22265_());
	}
}
