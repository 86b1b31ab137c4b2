/*
 * Points GeckoLib at the assets for the debase entity: fixed animation and geometry files in the
 * debase namespace, plus a texture chosen per entity.
 */
package net.mcreator.debase.entity.model;

import net.mcreator.debase.entity.DebaseEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DebaseModel extends GeoModel<DebaseEntity> {
	@Override
	public ResourceLocation getAnimationResource(DebaseEntity entity) {
		return new ResourceLocation("debase", "animations/debase.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DebaseEntity entity) {
		return new ResourceLocation("debase", "geo/debase.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(DebaseEntity entity) {
		// The path is rebuilt on every call from the entity's getTexture() value, so that value
		// should be a bare name with no folder or .png suffix.
		return new ResourceLocation("debase", "textures/entities/" + entity.getTexture() + ".png");
	}

}
