package net.mcreator.debase.entity;

import net.mcreator.debase.init.DebaseModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class DebaseStalker2Entity extends Monster implements GeoEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public DebaseStalker2Entity(PlayMessages.SpawnEntity packet, Level world) {
		this(DebaseModEntities.DEBASE_STALKER_2.get(), world);
	}

	public DebaseStalker2Entity(EntityType<DebaseStalker2Entity> type, Level world) {
		super(type, world);
	}

	/**
	 * The model puts this name into textures/entities/<name>.png.
	 */
	public String getTexture() {
		return "debase_stalker_2";
	}

	/**
	 * Nothing spawns this mob by biome or spawn rules, so there is nothing to register here.
	 */
	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_();
	}

	/**
	 * No controller: the animation file holds no animation yet.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
