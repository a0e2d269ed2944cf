// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.nbt.*;

/**
 * Items are named by string here, and a stack has no count.
 */
public class ItemStack {
    public final String item;
    public CompoundTag tag;

    public ItemStack(String item) { this.item = item; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
}
