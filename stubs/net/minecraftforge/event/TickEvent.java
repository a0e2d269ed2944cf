// Forge stand-in.
package net.minecraftforge.event;

import net.minecraft.server.*;
import net.minecraftforge.eventbus.api.*;

public class TickEvent {
    public enum Phase { START, END }

    public static class ServerTickEvent extends Event {
        public final Phase phase;
        private final MinecraftServer server;

        public ServerTickEvent(Phase phase, MinecraftServer server) {
            this.phase = phase;
            this.server = server;
        }

        public MinecraftServer getServer() { return server; }
    }
}
