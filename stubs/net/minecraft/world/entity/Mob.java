// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.level.*;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private final LookControl lookControl = new LookControl();
    private LivingEntity target;
    private boolean aggressive;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) m_8099_();
    }

    protected void m_8099_() {}
    public void m_6710_(LivingEntity target) { this.target = target; }
    public LivingEntity m_5448_() { return target; }
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }
    public boolean m_5912_() { return aggressive; }
    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }

    public static class GoalSelector extends LinkedHashMap<Object, Integer> {
        public void m_25352_(int priority, Object goal) { put(goal, priority); }
    }

    public static class PathNavigation {
        public void m_26573_() {}
    }

    public static class LookControl {
        public Entity lookAt;

        /**
         * Only stores the entity; the game aims toward it and turns within both limits.
         */
        public void m_24960_(Entity entity, float maxYRot, float maxXRot) { lookAt = entity; }
    }
}
