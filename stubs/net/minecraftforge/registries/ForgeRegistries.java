// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;

/**
 * Both maps start empty, without the entries the game's registries hold.
 */
public class ForgeRegistries {
    public static final Map<ResourceLocation, EntityType<?>> ENTITY_TYPES = new HashMap<>();
    public static final Map<ResourceLocation, SoundEvent> SOUND_EVENTS = new HashMap<>();
}
