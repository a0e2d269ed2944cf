// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.phys.*;

public class Entity {
    public final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final RandomSource random = new RandomSource();
    private final CompoundTag persistentData = new CompoundTag();
    public double x, y, z;
    public float yRot, xRot;
    public Vec3 deltaMovement = Vec3.f_82478_;
    public boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() {}
    /**
     * Empty here; the game's tick runs the entity's base tick.
     */
    public void m_8119_() {}
    public Level m_9236_() { return level; }
    public boolean m_6084_() { return !removed; }

    public void m_146870_() {
        removed = true;
        level.entities.remove(this);
        m_213651_(DynamicGameEventListener::remove);
    }

    public void m_213651_(BiConsumer<DynamicGameEventListener<?>, ServerLevel> listenerConsumer) {}
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public float m_20192_() { return type.height * 0.85F; }
    public double m_20238_(Vec3 pos) { return position().distanceToSqr(pos); }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20238_(other.position())); }

    /**
     * Only the coordinates change; the game also moves the bounding box.
     */
    public void m_6027_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6027_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public RandomSource m_217043_() { return random; }
    public CompoundTag getPersistentData() { return persistentData; }

    public static class RandomSource extends Random {
        public float m_188501_() { return nextFloat(); }
        public double m_188500_() { return nextDouble(); }
    }
}
