/*
 * Binds each of the three entity types to its renderer on the client only, so a dedicated server
 * never loads the renderer classes.
 */
package net.mcreator.debase.init;

import net.mcreator.debase.client.renderer.DebaseRenderer;
import net.mcreator.debase.client.renderer.DebaseStalker2Renderer;
import net.mcreator.debase.client.renderer.DebasestalkerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DebaseModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The constructor references are factories the game calls later to build each renderer.
		// The types must already be registered for get() to succeed here.
		event.registerEntityRenderer(DebaseModEntities.DEBASE_STALKER_2.get(), DebaseStalker2Renderer::new);
		event.registerEntityRenderer(DebaseModEntities.DEBASESTALKER.get(), DebasestalkerRenderer::new);
		event.registerEntityRenderer(DebaseModEntities.DEBASE.get(), DebaseRenderer::new);
	}
}
