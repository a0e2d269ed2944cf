// Minecraft stand-in.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.phys.*;

public interface PositionSource {
    /**
     * No level argument and no Optional result, unlike the game's interface.
     */
    Vec3 getPosition();
}
