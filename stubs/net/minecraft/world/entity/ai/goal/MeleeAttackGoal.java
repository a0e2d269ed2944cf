// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

/**
 * Holds its arguments only, with no attack behaviour.
 */
public record MeleeAttackGoal(Mob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {}
