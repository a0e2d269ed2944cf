/*
 * A hostile mob with three synced modes, GeckoLib animations and a game-event listener. On the
 * server each tick, it resolves a player: its current player target, or else the lookup bounded by
 * 100. If m_6084_ is false for that player, the dweller despawns. Otherwise it either stands still
 * as a watcher (modes 1 and 2) until approached, or roams. A roaming dweller that takes a player
 * target fires a one-time opener, loops a chase sound, counts toward a despawn deadline and
 * switches crouch and speed by tunnel checks. The server writes synced flags that the animation
 * controller reads on the client to pick a clip.
 */
package com.example.borninthevoid.entity;

import com.example.borninthevoid.sounds.ModSounds;

import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.DynamicGameEventListener;
import net.minecraft.world.level.gameevent.EntityPositionSource;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.level.gameevent.PositionSource;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class VoidDwellerEntity extends Monster implements GeoEntity, GameEventListener {

    /**
     * Required by GeoEntity and returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Handed to the level in m_213651_, so game events reach this entity's m_214068_.
     */
    private final DynamicGameEventListener<VoidDwellerEntity> dynamicGameEventListener =
            new DynamicGameEventListener<>(this);

    /**
     * Every key defined here must get a default in m_8097_, or reading it fails.
     */
    private static final EntityDataAccessor<Boolean> IS_CROUCHING =
            SynchedEntityData.m_135353_(VoidDwellerEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> IS_AGGRESSIVE_SYNCED =
            SynchedEntityData.m_135353_(VoidDwellerEntity.class, EntityDataSerializers.f_135035_);

    // 0 = roaming, 1 = standing watcher, 2 = crouching watcher
    private static final EntityDataAccessor<Integer> DWELLER_MODE_SYNCED =
            SynchedEntityData.m_135353_(VoidDwellerEntity.class, EntityDataSerializers.f_135028_);

    /**
     * A server-only edge flag, so the opener fires once per chase start and the reset runs once
     * per chase end. It is neither synced nor saved.
     */
    private boolean wasAggressive = false;
    /**
     * Cycles 0 to 39 and plays the chase sound at 0, giving one sound every 40 ticks.
     */
    private int chaseSoundTimer = 0;
    /**
     * Shared by both deadlines and not reset when chasing starts. A dweller that roamed 750 ticks
     * near a player despawns on its first chasing tick, because 750 already passes the 700 limit.
     */
    private int despawnTimer = 0;

    public VoidDwellerEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_213651_(BiConsumer<DynamicGameEventListener<?>, ServerLevel> listenerConsumer) {
        // Only a server level receives the listener, so client copies hear nothing.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            listenerConsumer.accept(this.dynamicGameEventListener, serverLevel);
        }
    }

    @Override
    public PositionSource m_142460_() {
        return new EntityPositionSource(this, this.m_20192_());
    }

    /**
     * 13 is the listener radius, which matches the 169 distance check in m_214068_.
     */
    @Override
    public int m_142078_() { return 13; }

    /**
     * Any game event outside these six returns false at once.
     */
    private static final Set<GameEvent> LISTENED_EVENTS = Set.of(
            GameEvent.f_157785_,
            GameEvent.f_157770_,
            GameEvent.f_157797_,
            GameEvent.f_157794_,
            GameEvent.f_223699_,
            GameEvent.f_238690_
    );

    @Override
    public boolean m_214068_(ServerLevel level, GameEvent event,
                              GameEvent.Context context, Vec3 pos) {
        if (!LISTENED_EVENTS.contains(event)) return false;
        // Only events whose context source is a Player can set a target.
        if (context.f_223711_() instanceof Player player) {
            // 169 = 13 squared, the listener radius
            if (this.m_20238_(pos) <= 169) {
                // This sets a target even in watcher modes, but the watcher branches in m_8119_
                // clear it again on the next tick.
                this.m_6710_(player);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void m_8097_() {
        // super runs first so the parent's synced keys exist before these three.
        super.m_8097_();
        this.f_19804_.m_135372_(IS_CROUCHING, false);
        this.f_19804_.m_135372_(IS_AGGRESSIVE_SYNCED, false);
        // 0 is roaming. The spawn code only ever changes this to 2.
        this.f_19804_.m_135372_(DWELLER_MODE_SYNCED, 0);
    }

    public boolean isCrouchingSync() {
        return this.f_19804_.m_135370_(IS_CROUCHING);
    }

    public void setCrouchingSync(boolean value) {
        this.f_19804_.m_135381_(IS_CROUCHING, value);
    }

    public boolean isAggressiveSync() {
        return this.f_19804_.m_135370_(IS_AGGRESSIVE_SYNCED);
    }

    public void setAggressiveSync(boolean value) {
        this.f_19804_.m_135381_(IS_AGGRESSIVE_SYNCED, value);
    }

    public int getDwellerModeSync() {
        return this.f_19804_.m_135370_(DWELLER_MODE_SYNCED);
    }

    /**
     * No range check. Any value other than 1 or 2 skips both watcher branches, but only 0 can
     * chase or be alerted.
     */
    public void setDwellerMode(int mode) {
        this.f_19804_.m_135381_(DWELLER_MODE_SYNCED, mode);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The second value, 0.32, belongs to the same attribute that m_8119_ later sets to 0.4 or
        // 0.52, and then restores to 0.32 when a chase ends.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 200.0)
                .m_22268_(Attributes.f_22279_, 0.32)
                .m_22268_(Attributes.f_22281_, 8.0)
                .m_22268_(Attributes.f_22277_, 100.0);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence, so melee at 1 (speed factor 1.2) overrides strolling at
        // 7.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    public void alertDweller(Player player) {
        // Watchers ignore block alerts.
        if (this.getDwellerModeSync() != 0) return;
        this.m_6710_(player);
    }

    // A position counts as a tunnel when the block two above it is solid
    private boolean isTunnel(BlockPos pos) {
        return this.m_9236_().m_8055_(pos.m_6630_(2)).m_280296_();
    }

    private void playDespawnSound() {
        this.m_9236_().m_6263_(
                null,
                this.m_20185_(), this.m_20186_(), this.m_20189_(),
                ModSounds.VOID_DWELLER_DESPAWN.get(),
                SoundSource.HOSTILE,
                1.0F, 1.0F
        );
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) return;

        // A non-player target is ignored in favour of the lookup.
        Player player = this.m_5448_() instanceof Player p ? p : this.m_9236_().m_45930_(this, 100);
        if (player == null) return;
        // The dweller despawns with a sound when m_6084_ fails for the resolved player.
        if (!player.m_6084_()) {
            playDespawnSound();
            this.m_146870_();
            return;
        }
        double distanza = this.m_20270_(player);

        // Mode 1 clears its target, stops navigation, faces the player and zeroes velocity every
        // tick, so it never moves.
        if (this.getDwellerModeSync() == 1) {
            this.m_6710_(null);
            this.m_21573_().m_26573_();
            this.m_21563_().m_24960_(player, 30.0F, 30.0F);
            this.m_20256_(Vec3.f_82478_);
            // Within 6 blocks it is removed without the despawn sound, unlike mode 2.
            if (distanza < 6) this.m_146870_();
            return;
        }

        if (this.getDwellerModeSync() == 2) {
            this.m_6710_(null);
            this.m_21573_().m_26573_();
            this.m_21563_().m_24960_(player, 30.0F, 30.0F);
            this.m_20256_(Vec3.f_82478_);
            // Mode 2 removes itself at 6.5 blocks and plays the despawn sound.
            if (distanza < 6.5) {
                playDespawnSound();
                this.m_146870_();
            }
            return;
        }

        // Chasing needs a player target and mode 0, so other mode values never chase.
        boolean staInseguendo = this.m_5448_() instanceof Player
                && this.getDwellerModeSync() == 0;

        if (staInseguendo) {
            this.m_21561_(true);
            this.setAggressiveSync(true);
            // The opener runs only on the first chasing tick: an effect lasting 40 ticks at
            // amplifier 1, plus a lightning bolt at the player's position.
            if (!this.wasAggressive) {
                this.wasAggressive = true;
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 40, 1));
                LightningBolt lightning = new LightningBolt(EntityType.f_20465_, this.m_9236_());
                lightning.m_6027_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                lightning.m_20874_(true);
                this.m_9236_().m_7967_(lightning);
            }
        } else {
            if (this.wasAggressive) {
                this.wasAggressive = false;
                this.m_21561_(false);
                this.setAggressiveSync(false);
                // The speed returns to the 0.32 base from createAttributes.
                this.m_21051_(Attributes.f_22279_).m_22100_(0.32);
            }
        }

        if (staInseguendo && player.m_6084_()) {
            // The sound plays on the first chasing tick and then every 40 ticks while the chase
            // lasts.
            if (this.chaseSoundTimer == 0) {
                this.m_9236_().m_6269_(
                        null, player,
                        ModSounds.VOID_DWELLER_CHASE.get(),
                        SoundSource.HOSTILE,
                        1.0F, 1.0F
                );
            }
            this.chaseSoundTimer++;
            if (this.chaseSoundTimer >= 40) this.chaseSoundTimer = 0;
        } else {
            this.chaseSoundTimer = 0;
        }

        // This lookup (bounded by 60) is separate from the player resolved above, so the deadline
        // counts only while it finds someone.
        Player nearestPlayer = this.m_9236_().m_45930_(this, 60);
        if (nearestPlayer != null) {
            this.despawnTimer++;
            // At 20 ticks per second, 700 ticks is 35 seconds of chasing and 800 ticks is 40
            // seconds otherwise.
            if (staInseguendo && this.despawnTimer >= 700) {
                playDespawnSound();
                this.m_146870_();
                return;
            }
            if (!staInseguendo && this.despawnTimer >= 800) {
                playDespawnSound();
                this.m_146870_();
                return;
            }
        } else {
            this.despawnTimer = 0;
        }

        boolean dwellerInTunnel = this.isTunnel(this.m_20183_());
        boolean playerInTunnel = this.isTunnel(player.m_20183_());

        // Crouch state is rewritten every tick. Leaving a tunnel clears it, and the speed goes
        // from 0.4 to 0.52 on the next tick while m_5912_ holds.
        if (this.m_5912_() && (dwellerInTunnel || playerInTunnel)) {
            this.setCrouchingSync(true);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.4);
        } else {
            this.setCrouchingSync(false);
            if (this.m_5912_()) {
                this.m_21051_(Attributes.f_22279_).m_22100_(0.52);
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

        // Runs on the client from synced data only, blending clips over 5 ticks. Mode checks come
        // first, so watchers never show chase clips.
        controllers.add(new AnimationController<>(this, "controller", 5, event -> {

            if (this.getDwellerModeSync() == 1) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("normalidle"));
            }

            if (this.getDwellerModeSync() == 2) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("crouchidle"));
            }

            // The chase clips depend on the aggressive flag that m_8119_ sets at chase start and
            // clears at chase end, plus the tunnel crouch flag.
            if (this.isAggressiveSync()) {

                if (this.isCrouchingSync()) {
                    return event.setAndContinue(RawAnimation.begin().thenLoop("crouchrun"));
                }

                return event.setAndContinue(RawAnimation.begin().thenLoop("sprint"));
            }

            // Non-chasing dwellers walk only while GeckoLib reports movement.
            if (event.isMoving()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("calmwalk"));
            }

            // Still, non-chasing roamers share the standing watcher's idle clip.
            return event.setAndContinue(RawAnimation.begin().thenLoop("normalidle"));
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
