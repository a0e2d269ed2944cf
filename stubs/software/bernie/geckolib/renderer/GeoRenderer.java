// GeckoLib stand-in.
package software.bernie.geckolib.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import software.bernie.geckolib.cache.object.*;

public interface GeoRenderer<T> {
    /**
     * Only records light, overlay and colour in the buffer, where GeckoLib draws the model here.
     */
    default void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, T animatable, RenderType renderType,
                          VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        buffer.add(List.of(packedLight, packedOverlay, red, green, blue, alpha));
    }
}
