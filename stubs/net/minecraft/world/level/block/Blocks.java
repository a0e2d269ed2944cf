// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

/**
 * Each block carries at most one tag name here, and the game holds Block objects rather than
 * states.
 */
public class Blocks {
    public static final BlockState AIR = new BlockState("air", false, "");
    public static final BlockState STONE = new BlockState("stone", true, "");
    public static final BlockState WATER = new BlockState("water", false, "");
    public static final BlockState OAK_DOOR = new BlockState("oak_door", false, "doors");
    public static final BlockState OAK_TRAPDOOR = new BlockState("oak_trapdoor", false, "trapdoors");
    public static final BlockState f_50680_ = new BlockState("bell", false, "");
}
