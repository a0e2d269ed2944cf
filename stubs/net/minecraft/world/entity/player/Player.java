// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    private final Inventory inventory = new Inventory();
    public final List<ItemStack> dropped = new ArrayList<>();

    public Player(Level level) { super(EntityType.PLAYER, level); }
    public Inventory m_150109_() { return inventory; }
    /**
     * Records the stack in dropped instead of spawning an item entity as the game does.
     */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) { dropped.add(stack); }

    public Player respawn() {
        Player player = new Player(m_9236_());
        player.getPersistentData().m_128365_(PERSISTED_NBT_TAG, getPersistentData().m_128469_(PERSISTED_NBT_TAG));
        return player;
    }

    public static class Inventory extends ArrayList<ItemStack> {
        /**
         * Counts stacks against 36 without merging into matching stacks, which the game does
         * first.
         */
        public boolean m_36054_(ItemStack stack) { return size() < 36 && add(stack); }
    }
}
