/*
 * Draws DebaseStalker2Entity through GeckoLib with a DebaseStalker2Model; the test expects it to
 * share the debase_stalker geometry and animation files.
 */
package net.mcreator.debase.client.renderer;

import net.mcreator.debase.entity.DebaseStalker2Entity;
import net.mcreator.debase.entity.model.DebaseStalker2Model;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DebaseStalker2Renderer extends GeoEntityRenderer<DebaseStalker2Entity> {
	public DebaseStalker2Renderer(EntityRendererProvider.Context context) {
		super(context, new DebaseStalker2Model());
	}
}
