/*
 * Draws DebasestalkerEntity through GeckoLib with a DebasestalkerModel, which the test expects to
 * load the debase_stalker geometry and animation.
 */
package net.mcreator.debase.client.renderer;

import net.mcreator.debase.entity.DebasestalkerEntity;
import net.mcreator.debase.entity.model.DebasestalkerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DebasestalkerRenderer extends GeoEntityRenderer<DebasestalkerEntity> {
	public DebasestalkerRenderer(EntityRendererProvider.Context context) {
		super(context, new DebasestalkerModel());
	}
}
