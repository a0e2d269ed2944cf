// Minecraft stand-in.
package net.minecraft.world.level.gameevent;

import net.minecraft.server.level.*;
import net.minecraft.world.phys.*;

public interface GameEventListener {
    PositionSource m_142460_();

    int m_142078_();

    boolean m_214068_(ServerLevel level, GameEvent event, GameEvent.Context context, Vec3 pos);
}
