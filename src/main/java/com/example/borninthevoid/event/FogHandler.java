/*
 * Client-side Forge bus listeners that recolour the fog from a check on the camera's level and
 * pull the fog's far plane in close.
 */
package com.example.borninthevoid.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "borninthevoid", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class FogHandler {

    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        // When the check is false the colour is (0.05, 0.05, 0.1), with blue at twice red and
        // green. Otherwise every channel gets the same 0.2, a neutral grey.
        if (!event.getCamera().m_90592_().m_9236_().m_46461_()) {
            // Nebbia scura e bluastra di notte
            event.setRed(0.05F);
            event.setGreen(0.05F);
            event.setBlue(0.1F);

        } else {
            // Nebbia leggermente grigia e diffusa di giorno
            event.setRed(0.2F);
            event.setGreen(0.2F);
            event.setBlue(0.2F);
        }
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        // Nebbia vicinissima
        event.setFarPlaneDistance(20.0F);
        // Forge applies the changed distance only when this event is canceled.
        event.setCanceled(true); // forza la nebbia stretta
    }
}
