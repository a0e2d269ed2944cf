/*
 * Hands a player a book built from raw NBT when they log in, with a title, an author and two fixed
 * pages, then records a flag so later logins skip it. The flag sits under
 * Player.PERSISTED_NBT_TAG, which Forge copies to the respawned player after death, so dying does
 * not bring a second book.
 */
package com.example.borninthevoid.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "borninthevoid", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();

        CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        if (!persisted.m_128441_("hasReceivedBook")) {

            // Crea il libro già scritto
            ItemStack book = new ItemStack(Items.f_42615_);

            CompoundTag tag = new CompoundTag();
            tag.m_128359_("title", "Diario di Sopravvivenza");
            tag.m_128359_("author", "Vittima");
            tag.m_128379_("resolved", true); // Segna le pagine come già risolte

            ListTag pages = new ListTag();
            String page1 = "Day 3\n\nIt is faster.\nIt is stronger.\nIt is taller.\n\nIt is not human.\n\nIt cannot see.\n\nBut it hears well.\nToo well. It hears everything.";
            String page2 = "I will die in here.\nMay God forgive me.\n\nIt can hear my footsteps, I cannot run, I cannot hide, every single breath is a death sentence.";

            // Pages are appended in order, page1 first. Each plain string passes through Component
            // and Component.Serializer before being stored as a StringTag.
            pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(page1))));
            pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(page2))));

            tag.m_128365_("pages", pages);
            book.m_41751_(tag);

            // Dai il libro al giocatore (nell'inventario o lo fai cadere se pieno)
            if (!player.m_150109_().m_36054_(book)) {
                player.m_36176_(book, false);
            }

            // Set whether the book went into the inventory or was dropped, so a full inventory
            // does not cause a repeat on the next login.
            persisted.m_128379_("hasReceivedBook", true);
            // Writing the compound back under the same key makes the persistent data hold the
            // updated flag.
            player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
        }
    }
}
