/*
 * Draws a second pass of the Void Dweller's posed model on top of the base skin, textured with
 * GLOW_TEXTURE. The render method sets aside the renderType, buffer, packedLight and packedOverlay
 * it receives, and asks its owning renderer to redraw the model with its own render type and
 * buffer.
 */
package com.example.borninthevoid.entity.client;

import com.example.borninthevoid.entity.VoidDwellerEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class VoidDwellerGlowLayer extends GeoRenderLayer<VoidDwellerEntity> {

    /**
     * Laid over the same baked model as the base skin, so this image follows that model's UV
     * layout.
     */
    private static final ResourceLocation GLOW_TEXTURE =
            new ResourceLocation("borninthevoid", "textures/entity/gloweyesborninthevoid.png");

    public VoidDwellerGlowLayer(GeoRenderer<VoidDwellerEntity> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, VoidDwellerEntity animatable, BakedGeoModel bakedModel,
                       RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer,
                       float partialTick, int packedLight, int packedOverlay) {

        RenderType glowRenderType = RenderType.m_110488_(GLOW_TEXTURE);
        VertexConsumer glowBuffer = bufferSource.m_6299_(glowRenderType);

        // A fixed light value replaces packedLight, so the glow is lit the same wherever the
        // entity stands. The four 1.0F factors leave the texture's colours and alpha unchanged.
        this.getRenderer().reRender(
                bakedModel,
                poseStack,
                bufferSource,
                animatable,
                glowRenderType,
                glowBuffer,
                partialTick,
                15728880,
                OverlayTexture.f_118083_,
                1.0F, 1.0F, 1.0F, 1.0F
        );
    }
}
