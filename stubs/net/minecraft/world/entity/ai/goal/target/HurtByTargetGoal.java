// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

/**
 * Holds its mob only, with no targeting behaviour.
 */
public record HurtByTargetGoal(Mob mob) {}
