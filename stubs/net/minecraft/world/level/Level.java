// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.phys.*;

public class Level {
    /**
     * Fixed at false in this stub, so code always runs its server-side branch.
     */
    public final boolean f_46443_ = false;
    public long dayTime;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    /**
     * Day comes from dayTime modulo 24000 here, while the game checks sky darkness.
     */
    public boolean m_46461_() { return dayTime % 24000 < 13000; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR); }
    public FluidState m_6425_(BlockPos pos) { return new FluidState(m_8055_(pos) != Blocks.WATER); }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        entity.m_213651_(DynamicGameEventListener::add);
        return true;
    }

    private <T> List<T> select(Predicate<Entity> test) { return (List<T>) entities.stream().filter(test).toList(); }
    public List<Player> m_6907_() { return select(Player.class::isInstance); }

    public <T extends Entity> List<T> m_143280_(EntityType<T> type, Predicate<? super T> filter) {
        return select(e -> e.type == type && filter.test((T) e));
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return select(e -> type.isInstance(e) && box.contains(e.position()));
    }

    public Player m_45930_(Entity entity, double distance) {
        // A negative distance finds no player here, where the game treats it as unlimited.
        return m_6907_().stream().filter(p -> p.m_20270_(entity) <= distance)
                .min(Comparator.comparingDouble(p -> p.m_20270_(entity))).orElse(null);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_6269_(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public record FluidState(boolean m_76178_) {}
}
