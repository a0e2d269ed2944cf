/*
 * Declares three sound events for the mod through a Forge DeferredRegister. The register creates
 * them only when the registry event fires, after register has attached it to the mod event bus.
 */
package com.example.borninthevoid.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "borninthevoid");

    /**
     * Each registry name matches the path of the ResourceLocation it wraps, so one id, such as
     * borninthevoid:void_dweller_despawn, serves both the registry entry and the SoundEvent.
     */
    public static final RegistryObject<SoundEvent> VOID_DWELLER_DESPAWN =
            SOUND_EVENTS.register("void_dweller_despawn",
                    () -> SoundEvent.m_262824_(new ResourceLocation("borninthevoid", "void_dweller_despawn")));

    public static final RegistryObject<SoundEvent> VOID_DWELLER_SPAWN =
            SOUND_EVENTS.register("void_dweller_spawn",
                    () -> SoundEvent.m_262824_(new ResourceLocation("borninthevoid", "void_dweller_spawn")));

    public static final RegistryObject<SoundEvent> VOID_DWELLER_CHASE =
            SOUND_EVENTS.register("void_dweller_chase",
                    () -> SoundEvent.m_262824_(new ResourceLocation("borninthevoid", "void_dweller_chase")));

    /**
     * Must run before the registry events fire. Until they have, get() on these RegistryObjects
     * fails.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
