// Minecraft stand-in.
package net.minecraft.world.level.block.state;

/**
 * Holds a single tag string, where the game checks a set of tags.
 */
public record BlockState(String name, boolean m_280296_, String tag) {
    public boolean m_204336_(String tag) { return tag.equals(this.tag); }
    public boolean m_60713_(BlockState block) { return this == block; }
}
