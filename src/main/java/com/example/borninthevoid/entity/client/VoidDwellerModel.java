/*
 * Tells GeckoLib where the Void Dweller's geometry, skin texture and animation files live, all
 * under the borninthevoid namespace.
 */
package com.example.borninthevoid.entity.client;

import com.example.borninthevoid.entity.VoidDwellerEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class VoidDwellerModel extends GeoModel<VoidDwellerEntity> {
    /**
     * Each getter returns the same path whatever animatable is passed, so every Void Dweller
     * shares one model, texture and animation set.
     */
    @Override
    public ResourceLocation getModelResource(VoidDwellerEntity animatable) {
        return new ResourceLocation("borninthevoid", "geo/void_dweller.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(VoidDwellerEntity animatable) {
        return new ResourceLocation("borninthevoid", "textures/entity/void_dweller.png");
    }

    @Override
    public ResourceLocation getAnimationResource(VoidDwellerEntity animatable) {
        return new ResourceLocation("borninthevoid", "animations/void_dweller.animation.json");
    }
}
