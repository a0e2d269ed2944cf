// Minecraft stand-in.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

public class MultiBufferSource {
    public final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();

    /**
     * Records draws per type instead of building vertices, as the game does.
     */
    public VertexConsumer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new VertexConsumer()); }
}
