// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.phys.*;

public class ServerLevel extends Level {
    public final List<GameEventListener> listeners = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();

    public ServerLevel(MinecraftServer server, long dayTime) {
        this.dayTime = dayTime;
        server.levels.add(this);
    }

    public int m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(count + " " + particle + " at " + x + " " + y + " " + z);
        // Returns the requested count; the game returns how many players were sent the particles.
        return count;
    }

    public void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context) {
        for (GameEventListener listener : List.copyOf(listeners)) {
            int radius = listener.m_142078_();
            if (listener.m_142460_().getPosition().distanceToSqr(pos) <= radius * radius) {
                listener.m_214068_(this, event, context, pos);
            }
        }
    }
}
