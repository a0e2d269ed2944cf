// GeckoLib stand-in.
package software.bernie.geckolib.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.core.animation.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.renderer.layer.*;

public class GeoEntityRenderer<T extends Entity & GeoEntity> implements EntityRendererProvider.EntityRenderer<T>, GeoRenderer<T> {
    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> layers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { this.model = model; }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        layers.add(layer);
        return this;
    }

    @Override
    public void render(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        for (ResourceLocation resource : List.of(model.getModelResource(entity), model.getAnimationResource(entity))) {
            if (GeoEntityRenderer.class.getResource("/assets/" + resource.namespace() + "/" + resource.path()) == null) {
                throw new IllegalArgumentException("Unable to find resource: " + resource);
            }
        }
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getControllers()) {
            // Passes only whether delta movement is nonzero, while GeckoLib's animation state also
            // carries partial tick and limb swing.
            controller.process(!entity.deltaMovement.equals(Vec3.f_82478_));
        }
        // The baked model is empty and no geometry is drawn, where GeckoLib bakes it from the
        // model file.
        BakedGeoModel bakedModel = new BakedGeoModel();
        RenderType renderType = RenderType.entityCutoutNoCull(model.getTextureResource(entity));
        VertexConsumer buffer = bufferSource.m_6299_(renderType);
        reRender(bakedModel, poseStack, bufferSource, entity, renderType, buffer, partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (GeoRenderLayer<T> layer : layers) {
            layer.render(poseStack, entity, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, OverlayTexture.f_118083_);
        }
    }
}
