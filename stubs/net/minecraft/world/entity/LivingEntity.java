// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraftforge.fml.javafmlmod.*;

public class LivingEntity extends Entity {
    private final Map<String, AttributeInstance> attributes = new HashMap<>();
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public float health;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = FMLJavaModLoadingContext.get().attributes.get(type);
        if (supplier == null) throw new IllegalStateException("No attributes for " + type.id);
        supplier.values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        health = (float) m_21051_(Attributes.f_22276_).value;
    }

    public AttributeInstance m_21051_(String attribute) { return attributes.get(attribute); }
    /**
     * Appends on every call; the game merges an effect already present into the existing one.
     */
    public boolean m_7292_(MobEffectInstance effect) { return effects.add(effect); }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public static class AttributeInstance {
        public double value;

        public AttributeInstance(double value) { this.value = value; }
        public void m_22100_(double value) { this.value = value; }
    }
}
