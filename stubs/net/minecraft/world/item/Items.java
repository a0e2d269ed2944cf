// Minecraft stand-in.
package net.minecraft.world.item;

public class Items {
    /**
     * A string id here, not an Item object.
     */
    public static final String f_42615_ = "written_book";
}
