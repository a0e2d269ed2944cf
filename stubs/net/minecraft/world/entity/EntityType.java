// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new, MobCategory.MISC);
    public static final EntityType<Player> PLAYER = new EntityType<>(null, MobCategory.MISC);
    private final EntityFactory<T> factory;
    public final MobCategory category;
    public float width, height;
    public String id;

    private EntityType(EntityFactory<T> factory, MobCategory category) {
        this.factory = factory;
        this.category = category;
    }

    /**
     * A null factory, as the player type has, throws here; the game's player type creates null
     * instead.
     */
    public T m_20615_(Level level) { return factory.create(this, level); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    /** The builder is the type that it builds. */
    public static class Builder<T extends Entity> extends EntityType<T> {
        private Builder(EntityFactory<T> factory, MobCategory category) { super(factory, category); }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            this.id = id;
            return this;
        }
    }
}
