// Minecraft stand-in.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public record EntityPositionSource(Entity entity, float yOffset) implements PositionSource {
    /**
     * Takes no level and returns a plain Vec3, where the game's method returns an Optional.
     */
    @Override
    public Vec3 getPosition() { return new Vec3(entity.x, entity.y + yOffset, entity.z); }
}
