// Forge stand-in.
package net.minecraftforge.client.event;

import java.util.*;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

public class EntityRenderersEvent {
    public static class RegisterRenderers extends Event {
        private final Map<EntityType<?>, EntityRendererProvider.EntityRenderer<?>> renderers;

        public RegisterRenderers(Map<EntityType<?>, EntityRendererProvider.EntityRenderer<?>> renderers) { this.renderers = renderers; }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            // Builds the renderer at once with an empty context, where Forge stores the provider
            // and creates renderers later.
            renderers.put(type, provider.create(new EntityRendererProvider.Context()));
        }
    }
}
