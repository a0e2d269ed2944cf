/*
 * Boots the mod on the stub game classes and checks its behaviour end to end. Before each test a
 * client load, a night level with a stone floor and one logged-in player at its centre are built
 * afresh. Tests then spawn dwellers east of him, tick the server, post Forge events or render, and
 * read results from the lists and maps the stubs record.
 */
package com.example.borninthevoid;

import static org.junit.jupiter.api.Assertions.*;

import com.example.borninthevoid.entity.*;
import com.example.borninthevoid.sounds.*;
import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.main.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.goal.target.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;

/** Starts the game through the loader, as the start does, and drives what the mod does. */
class BornInTheVoidTest {
    private final MinecraftServer server = new MinecraftServer();
    private FMLJavaModLoadingContext game;
    private ServerLevel level;
    private Player player;

    @BeforeEach
    void start() throws Exception {
        // Every test starts alike: day time 13000, a floor at height 63 covering x and z from -30
        // to 30, and the player at (0.5, 64, 0.5).
        game = FMLJavaModLoadingContext.start(Dist.CLIENT);
        level = Main.level(server, 13000, true);
        player = Main.join(server, level);
    }

    /**
     * Logs in another player and reseeds his random source, so draws from it repeat between runs.
     */
    private void join(ServerLevel level, long seed) { Main.join(server, level).m_217043_().setSeed(seed); }

    /**
     * Puts a dweller distance blocks east of the player's column at his height; distance 10 gives
     * (10.5, 64, 0.5). As the tests use modes, 0 roams, 1 watches standing and 2 watches
     * crouching.
     */
    private VoidDwellerEntity dweller(int mode, double distance) {
        VoidDwellerEntity dweller = ModEntities.VOID_DWELLER.get().m_20615_(level);
        dweller.m_6027_(0.5 + distance, 64, 0.5);
        dweller.setDwellerMode(mode);
        level.m_7967_(dweller);
        return dweller;
    }

    private static List<VoidDwellerEntity> dwellers(ServerLevel level) { return level.m_143280_(ModEntities.VOID_DWELLER.get(), e -> true); }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    private int played(RegistryObject<SoundEvent> sound) { return Collections.frequency(level.sounds, sound.get()); }

    private boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }

    /**
     * The stub level passes the event only to listeners whose radius reaches the player's
     * position.
     */
    private void hear(GameEvent event, Entity source) { level.m_214171_(event, player.position(), new GameEvent.Context(source)); }

    private static JsonObject json(String path) {
        return JsonParser.parseReader(new InputStreamReader(BornInTheVoidTest.class.getResourceAsStream("/assets/borninthevoid/" + path))).getAsJsonObject();
    }

    @Test
    void loadingRegistersTheDwellerAndItsSoundsAndTheClientPartsOnlyOnTheClient() throws Exception {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation("borninthevoid", "void_dweller"));
        assertEquals(List.of(0.8F, 1.95F, MobCategory.MONSTER), List.of(type.width, type.height, type.category));
        // Each sound id, say borninthevoid:x, needs a sounds.json entry listing just
        // ["borninthevoid:x"] and a file sounds/x.ogg.
        for (ResourceLocation id : ForgeRegistries.SOUND_EVENTS.keySet()) {
            assertEquals("[\"" + id + "\"]", json("sounds.json").getAsJsonObject(id.path()).get("sounds").toString());
            assertNotNull(getClass().getResource("/assets/borninthevoid/sounds/" + id.path() + ".ogg"));
        }
        // A server-side load must register no renderers, and after it the fog event must stay
        // uncancelled, while the fog test expects a client load to cancel it.
        assertEquals(Map.of(), FMLJavaModLoadingContext.start(Dist.DEDICATED_SERVER).renderers);
        assertFalse(post(new ViewportEvent.RenderFog(new Camera(player))));
        assertEquals(1, Main.join(server, level).m_150109_().size());
    }

    @Test
    void everyNewDwellerHasItsAttributesAndGoals() {
        VoidDwellerEntity dweller = dweller(0, 10);
        assertEquals(List.of(200.0, 0.32, 8.0, 100.0), List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22277_)
                .stream().map(attribute -> dweller.m_21051_(attribute).value).toList());
        // The stub's selectors map goal to priority, so the goals must compare equal by value:
        // melee at 1 and strolling at 7 in the first, retaliation at 2 in the second.
        assertEquals(Map.of(new MeleeAttackGoal(dweller, 1.2, false), 1, new WaterAvoidingRandomStrollGoal(dweller, 1.0), 7), dweller.f_21345_);
        assertEquals(Map.of(new HurtByTargetGoal(dweller), 2), dweller.f_21346_);
    }

    @Test
    void eachNightPassGivesEachPlayerAWatcherOrARoamerOnFreeGroundFacingHimUnlessDayOrADwellerIsThere() {
        ServerLevel day = Main.level(server, 1000, true), groundless = Main.level(server, 13000, false), held = Main.level(server, 13000, true);
        for (ServerLevel other : List.of(day, groundless, held)) join(other, 42);
        VoidDwellerEntity holder = ModEntities.VOID_DWELLER.get().m_20615_(held);
        held.m_7967_(holder);
        level.entities.remove(player);
        join(level, 12345);
        join(level, 42);
        // The pass must not run in the first 4999 ticks and must run on tick 5000; the default
        // player was removed, so only the players seeded 12345 and 42 count.
        ticks(4999);
        assertEquals(List.of(), dwellers(level));
        ticks(1);
        assertEquals(List.of(2, 0), dwellers(level).stream().map(VoidDwellerEntity::getDwellerModeSync).toList());
        assertEquals(List.of(List.of(), List.of(), List.of(holder)), List.of(dwellers(day), dwellers(groundless), dwellers(held)));
        for (VoidDwellerEntity dweller : dwellers(level)) {
            double distance = Math.hypot(dweller.x - 0.5, dweller.z - 0.5), yaw = Math.toRadians(dweller.yRot);
            // Ranges are measured from the players' column: a roamer at (22.5, 64, 0.5) is 22
            // away, inside its 20.5 to 23.5 band but outside the watchers' 13.5 to 21.5.
            assertTrue(dweller.getDwellerModeSync() == 2 ? distance > 13.5 && distance < 21.5 : distance > 20.5 && distance < 23.5);
            assertEquals(64, dweller.y);
            // sin(yaw)·dx − cos(yaw)·dz equals the distance only when the dweller faces the
            // column; one 20 blocks east (dx 20, dz 0) needs yaw 90, as sin 90° × 20 − cos 90° × 0
            // = 20.
            assertEquals(distance, Math.sin(yaw) * (dweller.x - 0.5) - Math.cos(yaw) * (dweller.z - 0.5), 0.01);
        }
        assertEquals(2, played(ModSounds.VOID_DWELLER_SPAWN));
        assertEquals(1, level.particles.size());
    }

    @Test
    void breakingPlacingOrUsingADoorTrapdoorOrBellAlertsRoamersWithin9BlocksOnly() {
        BlockPos pos = new BlockPos(0, 64, 0);
        VoidDwellerEntity watcher = dweller(2, 1), far = dweller(0, 10), near = dweller(0, 9);
        // Stone must not alert; the other three blocks must make the 9-block roamer target the
        // clicker, its target being cleared before each click.
        for (BlockState block : List.of(Blocks.STONE, Blocks.OAK_DOOR, Blocks.OAK_TRAPDOOR, Blocks.f_50680_)) {
            near.m_6710_(null);
            level.blocks.put(pos, block);
            post(new PlayerInteractEvent.RightClickBlock(player, pos));
            assertEquals(block != Blocks.STONE, near.m_5448_() == player);
        }
        near.m_6710_(null);
        post(new BlockEvent.EntityPlaceEvent(level, pos, far));
        assertNull(near.m_5448_());
        post(new BlockEvent.EntityPlaceEvent(level, pos, player));
        assertSame(player, near.m_5448_());
        near.m_6710_(null);
        post(new BlockEvent.BreakEvent(level, pos, player));
        // A break alerts only the roamer 9 blocks away: the watcher 1 block away and the roamer 10
        // blocks away keep no target.
        assertEquals(Arrays.asList(null, null, player), List.of(watcher, far, near).stream().map(Mob::m_5448_).toList());
    }

    @Test
    void aDwellerHearsSixKindsOfPlayerEventsWithin13BlocksUntilItIsRemoved() {
        VoidDwellerEntity near = dweller(0, 12), far = dweller(0, 14);
        // near is 12 blocks from the emission point and far 14; the stub calls a listener when
        // squared distance is at most radius squared, so a 13 radius passes 144 but not 196.
        for (GameEvent event : List.of(GameEvent.f_157785_, GameEvent.f_157770_, GameEvent.f_157797_, GameEvent.f_157794_, GameEvent.f_223699_, GameEvent.f_238690_)) {
            near.m_6710_(null);
            hear(event, player);
            assertSame(player, near.m_5448_());
        }
        assertNull(far.m_5448_());
        near.m_6710_(null);
        hear(new GameEvent("eat"), player);
        hear(GameEvent.f_157785_, far);
        // Entity removal calls m_213651_ with DynamicGameEventListener::remove; after it near must
        // hear nothing more.
        near.m_146870_();
        hear(GameEvent.f_157785_, player);
        assertNull(near.m_5448_());
    }

    @Test
    void watchersStandStillFacingThePlayerAndVanishWhenHeComesClose() {
        VoidDwellerEntity standing = dweller(1, 6), crouching = dweller(2, 6.5);
        standing.m_20256_(new Vec3(1, 0, 0));
        standing.m_6710_(player);
        ticks(1);
        assertEquals(List.of(player, player, Vec3.f_82478_), List.of(standing.m_21563_().lookAt, crouching.m_21563_().lookAt, standing.deltaMovement));
        assertFalse(standing.m_5448_() != null || standing.removed || crouching.removed);
        // Moving the player 0.1 blocks toward them, to 5.9 and 6.4 blocks away, must make both
        // vanish within a tick, with one despawn sound for the pair.
        player.m_6027_(0.6, 64, 0.5);
        ticks(1);
        assertTrue(standing.removed && crouching.removed);
        assertEquals(1, played(ModSounds.VOID_DWELLER_DESPAWN));
    }

    @Test
    void aChaseDarkensThePlayerStrikesLightningAndRunsOrCrouchesInTunnels() {
        VoidDwellerEntity dweller = dweller(0, 10);
        dweller.m_6710_(player);
        ticks(1);
        assertTrue(dweller.isAggressiveSync());
        assertEquals(List.of(new MobEffectInstance("darkness", 40, 1)), player.effects);
        LightningBolt bolt = level.m_143280_(EntityType.f_20465_, e -> true).get(0);
        assertEquals(List.of(true, player.position()), List.of(bolt.visualOnly, bolt.position()));
        assertEquals(0.52, dweller.m_21051_(Attributes.f_22279_).value);
        ticks(40);
        // 41 ticks into the chase the chase sound has played twice, yet darkness was added only
        // once; the stub's effect list appends every call, so a second application would show
        // here.
        assertEquals(List.of(2, 1), List.of(played(ModSounds.VOID_DWELLER_CHASE), player.effects.size()));
        // A block two above the feet over either the dweller's column (x 10) or the player's (x 0)
        // must make it crouch with f_22279_ at 0.4.
        for (BlockPos roof : List.of(new BlockPos(10, 66, 0), new BlockPos(0, 66, 0))) {
            level.blocks.put(roof, Blocks.STONE);
            ticks(1);
            assertTrue(dweller.isCrouchingSync() && dweller.m_21051_(Attributes.f_22279_).value == 0.4);
            level.blocks.remove(roof);
        }
        dweller.m_6710_(null);
        ticks(1);
        assertFalse(dweller.m_5912_() || dweller.isAggressiveSync() || dweller.isCrouchingSync());
        assertEquals(0.32, dweller.m_21051_(Attributes.f_22279_).value);
        dweller.m_6710_(player);
        ticks(1);
        assertEquals(2, player.effects.size());
    }

    @Test
    void aDwellerLeavesAfter800IdleOr700ChasingTicksNearAPlayerOrWhenHeDies() {
        VoidDwellerEntity idle = dweller(0, 10), chasing = dweller(0, 10), distant = dweller(0, 70);
        chasing.m_6710_(player);
        // The chaser must last 699 ticks and be gone by 799; the idle one goes on tick 800 while
        // the one 70 blocks away stays.
        ticks(699);
        assertFalse(chasing.removed);
        ticks(100);
        assertTrue(chasing.removed && !idle.removed);
        ticks(1);
        assertTrue(idle.removed && !distant.removed);
        // The stub's m_6084_ needs health above 0, so zero health kills the player and the last
        // dweller must leave a tick later.
        player.health = 0;
        ticks(1);
        assertTrue(distant.removed);
        assertEquals(3, played(ModSounds.VOID_DWELLER_DESPAWN));
    }

    @Test
    void theControllerPlaysTheAnimationOfTheDwellersStateFromTheAnimationFile() {
        VoidDwellerEntity dweller = dweller(1, 10);
        List<String> played = new ArrayList<>();
        // Six states in turn: crouching watcher, standing watcher, crouched chase, open chase,
        // roaming while moving 0.1 along x, and roaming still; each render adds the looping
        // animation names of the first controller.
        for (int state = 0; state < 6; state++) {
            dweller.setDwellerMode(Math.max(0, 2 - state));
            dweller.setAggressiveSync(state == 2 || state == 3);
            dweller.setCrouchingSync(state == 2);
            dweller.m_20256_(state == 4 ? new Vec3(0.1, 0, 0) : Vec3.f_82478_);
            Main.render(game, dweller, new MultiBufferSource(), 0);
            played.addAll(dweller.getAnimatableInstanceCache().getControllers().get(0).animation.loops);
        }
        assertEquals(List.of("crouchidle", "normalidle", "crouchrun", "sprint", "calmwalk", "normalidle"), played);
        assertTrue(played.stream().allMatch(json("animations/void_dweller.animation.json").getAsJsonObject("animations")::has));
    }

    @Test
    void theClientDrawsTheModelAndAFullBrightUntintedEyesPass() {
        MultiBufferSource buffers = new MultiBufferSource();
        Main.render(game, dweller(0, 10), buffers, 100);
        // The map keeps insertion order, so the body pass must come before the eyes. 655360 is 10
        // << 16, the stub's OverlayTexture.f_118083_; the eyes pass must ignore the given light
        // 100 and use 15728880, both passes with colour factors all 1.0.
        assertEquals("{RenderType[name=entity_cutout_no_cull, texture=borninthevoid:textures/entity/void_dweller.png]=[[100, 655360, 1.0, 1.0, 1.0, 1.0]], "
                + "RenderType[name=eyes, texture=borninthevoid:textures/entity/gloweyesborninthevoid.png]=[[15728880, 655360, 1.0, 1.0, 1.0, 1.0]]}", buffers.buffers.toString());
    }

    @Test
    void theFogIsDarkBlueAtNightGreyByDayAnd20BlocksFar() {
        List<Float> colours = new ArrayList<>();
        for (long time : List.of(13000L, 1000L)) {
            level.dayTime = time;
            ViewportEvent.ComputeFogColor colour = new ViewportEvent.ComputeFogColor(new Camera(player));
            post(colour);
            colours.addAll(List.of(colour.red, colour.green, colour.blue));
        }
        assertEquals(List.of(0.05F, 0.05F, 0.1F, 0.2F, 0.2F, 0.2F), colours);
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(new Camera(player));
        // Main uses farPlaneDistance only when the post reports a cancel, falling back to 192, so
        // both the cancel and the 20 are needed.
        assertTrue(post(fog) && fog.farPlaneDistance == 20);
    }

    @Test
    void aNewPlayerGetsTheDiaryOnceOrDroppedWhenHisInventoryIsFull() {
        CompoundTag book = player.m_150109_().get(0).tag;
        List<?> pages = (List<?>) book.get("pages");
        assertEquals(List.of("Diario di Sopravvivenza", "Vittima", 2), List.of(book.get("title"), book.get("author"), pages.size()));
        assertTrue(((StringTag) pages.get(1)).value().startsWith("{\"text\":\"I will die in here.\\nMay God"));
        // The same player respawned and logged in again starts with an empty inventory and must
        // get nothing, so the gift is remembered across respawn.
        player = player.respawn();
        server.login(player);
        assertEquals(List.of(), player.m_150109_());
        Player full = new Player(level);
        for (int i = 0; i < 36; i++) full.m_150109_().add(new ItemStack("stone"));
        server.login(full);
        assertEquals("written_book", full.dropped.get(0).item);
    }
}
