// Minecraft stand-in.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.*;

/**
 * Carries only a name, while the game's events also hold a notification radius.
 */
public record GameEvent(String name) {
    public static final GameEvent f_157785_ = new GameEvent("step");
    public static final GameEvent f_157770_ = new GameEvent("hit_ground");
    public static final GameEvent f_157797_ = new GameEvent("block_place");
    public static final GameEvent f_157794_ = new GameEvent("block_destroy");
    public static final GameEvent f_223699_ = new GameEvent("note_block_play");
    public static final GameEvent f_238690_ = new GameEvent("jukebox_play");

    public record Context(Entity f_223711_) {}
}
