/*
 * GeckoLib renderer for the Void Dweller, using VoidDwellerModel plus the glow layer.
 */
package com.example.borninthevoid.entity.client;

import com.example.borninthevoid.entity.VoidDwellerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class VoidDwellerRenderer extends GeoEntityRenderer<VoidDwellerEntity> {
    public VoidDwellerRenderer(EntityRendererProvider.Context context) {
        super(context, new VoidDwellerModel());
        // The layer is given this renderer, which its render method calls back to redraw the
        // model.
        this.addRenderLayer(new VoidDwellerGlowLayer(this));
    }
}
