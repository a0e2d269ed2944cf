// Minecraft stand-in of the game's start.
package net.minecraft.client.main;

import com.example.borninthevoid.entity.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.fml.javafmlmod.*;

public class Main {
    /**
     * Unlike the game's entry point, which starts the client, this runs a headless night of 5000
     * server ticks and prints the diary tag, dwellers, sounds, particles, fog and draw calls.
     */
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext game = FMLJavaModLoadingContext.start(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = level(server, 13000, true);
        Player player = join(server, level);
        System.out.println("Book: " + player.m_150109_().get(0).tag);
        for (int tick = 0; tick < 5000; tick++) server.tick();
        for (VoidDwellerEntity dweller : level.m_143280_(ModEntities.VOID_DWELLER.get(), e -> true)) {
            System.out.println("Void Dweller: mode " + dweller.getDwellerModeSync() + " at " + dweller.position());
        }
        System.out.println("Sounds: " + level.sounds + "\nParticles: " + level.particles);
        ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(new Camera(player));
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(new Camera(player));
        MinecraftForge.EVENT_BUS.post(color);
        float farPlane = MinecraftForge.EVENT_BUS.post(fog) ? fog.farPlaneDistance : 192;
        System.out.println("Fog colour: " + color.red + " " + color.green + " " + color.blue + ", far plane: " + farPlane);
        MultiBufferSource buffers = new MultiBufferSource();
        for (Entity entity : level.entities) render(game, entity, buffers, 15728640);
        System.out.println("Drawn: " + buffers.buffers);
    }

    public static ServerLevel level(MinecraftServer server, long dayTime, boolean floor) {
        ServerLevel level = new ServerLevel(server, dayTime);
        for (int x = -30; floor && x <= 30; x++) {
            for (int z = -30; z <= 30; z++) level.blocks.put(new BlockPos(x, 63, z), Blocks.STONE);
        }
        return level;
    }

    public static Player join(MinecraftServer server, ServerLevel level) {
        Player player = new Player(level);
        player.m_6027_(0.5, 64, 0.5);
        server.login(player);
        return player;
    }

    public static void render(FMLJavaModLoadingContext game, Entity entity, MultiBufferSource buffers, int packedLight) {
        var renderer = (EntityRendererProvider.EntityRenderer<Entity>) game.renderers.get(entity.type);
        if (renderer != null) renderer.render(entity, entity.yRot, 0, new PoseStack(), buffers, packedLight);
    }
}
