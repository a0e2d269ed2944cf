// Forge stand-in.
package net.minecraftforge.event.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class BlockEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    protected final Entity entity;

    public BlockEvent(Level level, BlockPos pos, Entity entity) {
        this.level = level;
        this.pos = pos;
        this.entity = entity;
    }

    public Level getLevel() { return level; }
    public BlockPos getPos() { return pos; }

    public static class BreakEvent extends BlockEvent {
        public BreakEvent(Level level, BlockPos pos, Player player) { super(level, pos, player); }
        public Player getPlayer() { return (Player) entity; }
    }

    public static class EntityPlaceEvent extends BlockEvent {
        public EntityPlaceEvent(Level level, BlockPos pos, Entity entity) { super(level, pos, entity); }
        public Entity getEntity() { return entity; }
    }
}
