/*
 * Holds the deferred entity-type register under the mod namespace and its single entry,
 * void_dweller. That entry is built from VoidDwellerEntity's constructor in the MONSTER category.
 * register must be called on the mod bus during construction before VOID_DWELLER.get() can return
 * the type.
 */
package com.example.borninthevoid.entity;

import com.example.borninthevoid.BornInTheVoid;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, BornInTheVoid.MOD_ID);

    /**
     * The supplier runs only when the registry fires, so get() is valid only after registration.
     */
    public static final RegistryObject<EntityType<VoidDwellerEntity>> VOID_DWELLER =
            ENTITY_TYPES.register("void_dweller",
                    () -> EntityType.Builder.m_20704_(VoidDwellerEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.8F, 1.95F)
                            .m_20712_("void_dweller")
            );

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }

}
