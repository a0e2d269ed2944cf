/*
 * Wires the mod into both Forge event buses and runs the Void Dweller spawn and alert logic. The
 * constructor hooks the entity and sound registers and the attribute listener onto the mod bus,
 * then registers this instance on the game bus so the tick, block and interact handlers below
 * receive events. Every 5000 server ticks, the tick handler looks at each level that holds no
 * dweller and tries to place one dweller near each player in it. Breaking or placing blocks, and
 * right-clicking certain blocks, passes the player to dwellers in a box around that position.
 * spawnTimer is the only state, and one counter serves all levels.
 */
package com.example.borninthevoid;

import com.example.borninthevoid.entity.ModEntities;
import com.example.borninthevoid.entity.VoidDwellerEntity;
import com.example.borninthevoid.sounds.ModSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(BornInTheVoid.MOD_ID)
public class BornInTheVoid {

    public static final String MOD_ID = "borninthevoid";

    /**
     * Counts END-phase server ticks since the last spawn pass. It is not saved, so it starts again
     * at 0 each time the mod instance is constructed.
     */
    private int spawnTimer = 0;

    public BornInTheVoid() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Deferred registers must join the mod bus during construction, or their registry events
        // have already passed and get() on their entries never resolves.
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);

        // Without this listener the dweller type has no attribute map, and spawning it fails.
        modEventBus.addListener(this::onEntityAttributeCreation);

        // register(this), not the class, because the @SubscribeEvent handlers are instance
        // methods.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(
                ModEntities.VOID_DWELLER.get(),
                VoidDwellerEntity.createAttributes().m_22265_()
        );
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Server tick events fire in both a START and an END phase, so filtering to END counts
        // each tick once.
        if (event.phase != TickEvent.Phase.END) return;
        spawnTimer++;
        // 5000 ticks at the standard 20 ticks per second is about 250 seconds between spawn
        // passes.
        if (spawnTimer < 5000) return;
        spawnTimer = 0;

        for (ServerLevel level : event.getServer().m_129785_()) {
            // Levels for which m_46461_ returns true get no spawn this pass.
            if (level.m_46461_()) continue;

            long count = level.m_143280_(
                    ModEntities.VOID_DWELLER.get(),
                    e -> true
            ).size();

            // A level with any dweller is skipped whole. Otherwise every player in it may get one,
            // so one pass can add several dwellers.
            if (count > 0) continue;

            for (Player player : level.m_6907_()) {
                // A 40% roll picks crouch mode. Crouch spawns land 15 to 20 blocks away and are
                // set to watcher mode 2. Other spawns land at exactly 22 blocks and keep the
                // default roaming mode 0.
                boolean crouchMode = player.m_217043_().m_188501_() < 0.4f;
                double angle = player.m_217043_().m_188500_() * Math.PI * 2;
                double distance;
                if (crouchMode) {
                    // For example, a draw of 0.5 gives 15 + 2.5 = 17.5 blocks.
                    distance = 15 + player.m_217043_().m_188500_() * 5;
                } else {
                    distance = 22;
                }
                // With angle 0 and distance 22, the point is 22 blocks along +x from the player,
                // with z unchanged.
                double x = player.m_20185_() + Math.cos(angle) * distance;
                double z = player.m_20189_() + Math.sin(angle) * distance;

                // The int casts truncate toward zero, so x = -3.7 becomes -3, not -4.
                BlockPos base = new BlockPos((int) x, (int) player.m_20186_(), (int) z);
                BlockPos spawnPos = null;

                // Search up to 5 blocks above and below for solid ground with two free, dry blocks on top
                for (int dy = 5; dy >= -5; dy--) {
                    // dy starts at +5 and counts down, so the highest matching column wins. The
                    // ground block is one below the feet block, and the head block is one above
                    // it.
                    BlockPos sotto = base.m_7918_(0, dy - 1, 0);
                    BlockPos piedi = base.m_7918_(0, dy, 0);
                    BlockPos testa = base.m_7918_(0, dy + 1, 0);
                    if (level.m_8055_(sotto).m_280296_() &&
                            !level.m_8055_(piedi).m_280296_() &&
                            !level.m_8055_(testa).m_280296_() &&
                            level.m_6425_(sotto).m_76178_() &&
                            level.m_6425_(piedi).m_76178_() &&
                            level.m_6425_(testa).m_76178_()) {
                        // The feet block becomes the spawn position, and break keeps that topmost
                        // match.
                        spawnPos = piedi;
                        break;
                    }
                }

                // If no height in the ±5 range qualifies, this player gets nothing until the next
                // pass, 5000 ticks later.
                if (spawnPos == null) continue;

                VoidDwellerEntity dweller = ModEntities.VOID_DWELLER.get().m_20615_(level);
                if (dweller == null) continue;

                // Yaw is atan2 of the offset in degrees, minus 90. A player straight along +z
                // gives atan2(dz, 0) = 90, so yaw is 0.
                double dx = player.m_20185_() - (spawnPos.m_123341_() + 0.5);
                double dz = player.m_20189_() - (spawnPos.m_123343_() + 0.5);
                float yawVersoPlayer = (float)(Math.toDegrees(Math.atan2(dz, dx)) - 90);
                dweller.m_7678_(
                        spawnPos.m_123341_() + 0.5,
                        spawnPos.m_123342_(),
                        spawnPos.m_123343_() + 0.5,
                        yawVersoPlayer,
                        0.0F
                );

                // The mode is set before the entity is added, so its first tick already runs the
                // watcher branch.
                if (crouchMode) {
                    dweller.setDwellerMode(2);
                    level.m_8767_(
                            ParticleTypes.f_123755_,
                            spawnPos.m_123341_() + 0.5,
                            spawnPos.m_123342_() + 1.0,
                            spawnPos.m_123343_() + 0.5,
                            8, 0.3, 0.3, 0.3, 0.01
                    );
                }

                // The dweller is added before the spawn sound plays at its feet centre.
                level.m_7967_(dweller);

                level.m_6263_(
                        null,
                        spawnPos.m_123341_() + 0.5,
                        spawnPos.m_123342_(),
                        spawnPos.m_123343_() + 0.5,
                        ModSounds.VOID_DWELLER_SPAWN.get(),
                        SoundSource.HOSTILE,
                        1.0F, 1.0F
                );
            }
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only server-side events count, so client copies of the same action never alert twice.
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        Player player = event.getPlayer();
        // Breaks with no player attached are ignored.
        if (player == null) return;
        alertNearbyDwellers(level, player, event.getPos());
    }

    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        // Placements by entities other than players do not alert.
        if (!(event.getEntity() instanceof Player player)) return;
        alertNearbyDwellers(level, player, event.getPos());
    }

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        Player player = event.getEntity();
        BlockPos pos = event.getPos();
        BlockState blockState = level.m_8055_(pos);

        // Door and trapdoor are matched by block tag, and bell by one exact block.
        boolean isDoor     = blockState.m_204336_(BlockTags.f_13103_);
        boolean isTrapdoor = blockState.m_204336_(BlockTags.f_13036_);
        boolean isBell     = blockState.m_60713_(Blocks.f_50680_);

        // The event is never cancelled, so the interaction still happens after the alert.
        if (isDoor || isTrapdoor || isBell) {
            alertNearbyDwellers(level, player, pos);
        }
    }

    private void alertNearbyDwellers(ServerLevel level, Player player, BlockPos pos) {
        // The search box starts from the single block at pos and is built with 9, giving a region
        // centred on the action.
        List<VoidDwellerEntity> dwellers = level.m_45976_(
                VoidDwellerEntity.class,
                new AABB(pos).m_82400_(9)
        );
        // alertDweller returns early for watchers, so only roaming dwellers in the box take the
        // player as target.
        for (VoidDwellerEntity dweller : dwellers) {
            dweller.alertDweller(player);
        }
    }
}
