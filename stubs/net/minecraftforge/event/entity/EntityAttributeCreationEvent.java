// Forge stand-in.
package net.minecraftforge.event.entity;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.eventbus.api.*;

public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<?>, AttributeSupplier> attributes;

    public EntityAttributeCreationEvent(Map<EntityType<?>, AttributeSupplier> attributes) { this.attributes = attributes; }
    /**
     * A duplicate type silently replaces its entry here, where Forge throws.
     */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { attributes.put(type, supplier); }
}
