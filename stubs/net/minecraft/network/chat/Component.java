// Minecraft stand-in.
package net.minecraft.network.chat;

import com.google.gson.*;

public record Component(String text) {
    public static Component m_237113_(String text) { return new Component(text); }

    public static class Serializer {
        public static String m_130703_(Component component) { return new Gson().toJson(component); }
    }
}
