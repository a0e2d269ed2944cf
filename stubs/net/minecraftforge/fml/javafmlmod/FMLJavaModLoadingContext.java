// Forge stand-in.
package net.minecraftforge.fml.javafmlmod;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.registries.*;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new IEventBus();
    /**
     * Starts with only the player's max health, where the game supplies default attributes for
     * every vanilla living entity.
     */
    public final Map<EntityType<?>, AttributeSupplier> attributes =
            new HashMap<>(Map.of(EntityType.PLAYER, new AttributeSupplier(Map.of(Attributes.f_22276_, 20.0))));
    public final Map<EntityType<?>, EntityRendererProvider.EntityRenderer<?>> renderers = new HashMap<>();

    public static FMLJavaModLoadingContext get() { return current; }
    public IEventBus getModEventBus() { return modEventBus; }

    public static FMLJavaModLoadingContext start(Dist dist) throws Exception {
        FMLJavaModLoadingContext context = current = new FMLJavaModLoadingContext();
        // Each start swaps in a fresh Forge bus, dropping every earlier listener, while Forge
        // keeps one bus for the game's life.
        MinecraftForge.EVENT_BUS = new IEventBus();
        Path root = Path.of(FMLJavaModLoadingContext.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(f -> f.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : classFiles) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
            Class<?> type = Class.forName(name, false, FMLJavaModLoadingContext.class.getClassLoader());
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.modEventBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        context.modEventBus.post(new DeferredRegister.RegisterEvent());
        context.modEventBus.post(new EntityAttributeCreationEvent(context.attributes));
        if (dist == Dist.CLIENT) context.modEventBus.post(new EntityRenderersEvent.RegisterRenderers(context.renderers));
        return context;
    }
}
