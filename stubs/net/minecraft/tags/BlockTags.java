// Minecraft stand-in.
package net.minecraft.tags;

/**
 * Strings here, while Minecraft holds tag key objects.
 */
public class BlockTags {
    public static final String f_13103_ = "doors";
    public static final String f_13036_ = "trapdoors";
}
