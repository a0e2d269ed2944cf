// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends LinkedHashMap<String, Object> {
    public boolean m_128441_(String key) { return containsKey(key); }
    public void m_128359_(String key, String value) { put(key, value); }
    public void m_128379_(String key, boolean value) { put(key, value); }
    /**
     * A key holding a non-compound value throws here, where the game returns an empty tag.
     */
    public CompoundTag m_128469_(String key) { return (CompoundTag) getOrDefault(key, new CompoundTag()); }
    public void m_128365_(String key, Object tag) { put(key, tag); }
}
