/*
 * Supplies GeckoLib with the assets for the DebaseStalker2Entity. It reuses the animation and
 * geometry files that DebasestalkerModel loads, while the texture comes from each entity.
 */
package net.mcreator.debase.entity.model;

import net.mcreator.debase.entity.DebaseStalker2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DebaseStalker2Model extends GeoModel<DebaseStalker2Entity> {
	@Override
	public ResourceLocation getAnimationResource(DebaseStalker2Entity entity) {
		// This animation file is also loaded by DebasestalkerModel, so editing it changes both
		// stalker entities at once.
		return new ResourceLocation("debase", "animations/debase_stalker.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DebaseStalker2Entity entity) {
		return new ResourceLocation("debase", "geo/debase_stalker.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(DebaseStalker2Entity entity) {
		// The texture name is read from the entity on each call, so two stalkers sharing this
		// model can still look different.
		return new ResourceLocation("debase", "textures/entities/" + entity.getTexture() + ".png");
	}

}
