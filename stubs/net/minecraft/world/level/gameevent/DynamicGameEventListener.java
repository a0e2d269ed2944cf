// Minecraft stand-in.
package net.minecraft.world.level.gameevent;

import net.minecraft.server.level.*;

public class DynamicGameEventListener<T extends GameEventListener> {
    private final T listener;

    public DynamicGameEventListener(T listener) { this.listener = listener; }
    /**
     * Adds to one level-wide list, where the game registers listeners per chunk section.
     */
    public void add(ServerLevel level) { level.listeners.add(listener); }
    public void remove(ServerLevel level) { level.listeners.remove(listener); }
}
