/*
 * Draws DebaseEntity through GeckoLib, taking its geometry, animation and texture from the
 * DebaseModel each renderer builds.
 */
package net.mcreator.debase.client.renderer;

import net.mcreator.debase.entity.DebaseEntity;
import net.mcreator.debase.entity.model.DebaseModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DebaseRenderer extends GeoEntityRenderer<DebaseEntity> {
	public DebaseRenderer(EntityRendererProvider.Context context) {
		super(context, new DebaseModel());
	}
}
