/*
 * Supplies GeckoLib with the assets for the DebasestalkerEntity. It uses the same animation and
 * geometry files as DebaseStalker2Model, with a texture picked per entity.
 */
package net.mcreator.debase.entity.model;

import net.mcreator.debase.entity.DebasestalkerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DebasestalkerModel extends GeoModel<DebasestalkerEntity> {
	@Override
	public ResourceLocation getAnimationResource(DebasestalkerEntity entity) {
		return new ResourceLocation("debase", "animations/debase_stalker.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DebasestalkerEntity entity) {
		// This geometry is shared with DebaseStalker2Model, so bone changes must still match both
		// entities' animation use.
		return new ResourceLocation("debase", "geo/debase_stalker.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(DebasestalkerEntity entity) {
		// The path is formed from getTexture() plus the .png suffix, so the texture can change
		// while the entity lives.
		return new ResourceLocation("debase", "textures/entities/" + entity.getTexture() + ".png");
	}

}
