/*
 * When renderers are registered, pairs the registered Void Dweller entity type with
 * VoidDwellerRenderer's constructor, which the client later calls to build that renderer.
 */
package com.example.borninthevoid.event;

import com.example.borninthevoid.entity.ModEntities;
import com.example.borninthevoid.entity.client.VoidDwellerRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only, on the mod bus: hands the Void Dweller's renderer to the client.
 */
@Mod.EventBusSubscriber(modid = "borninthevoid", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // ModEntities.VOID_DWELLER.get() fails if the entity type is not yet registered.
        event.registerEntityRenderer(ModEntities.VOID_DWELLER.get(), VoidDwellerRenderer::new);
    }
}
