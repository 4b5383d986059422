// Plain stand-in for the game's ItemStack: an item and a count; its text holds both.
package net.minecraft.world.item;

import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public int getCount() { return m_41613_(); }

    public int m_41613_() { return count; }

    public void setCount(int count) { m_41764_(count); }

    public void m_41764_(int count) { this.count = count; }

    public void shrink(int amount) { m_41774_(amount); }

    public void m_41774_(int amount) { count -= amount; }

    public ItemStack copy() { return m_41777_(); }

    /**
     * Always builds a new stack here; the game returns its shared empty stack when this one is
     * empty.
     */
    public ItemStack m_41777_() { return new ItemStack(item, count); }

    public boolean isEmpty() { return m_41619_(); }

    public boolean m_41619_() { return item == null || count <= 0; }

    public Item getItem() { return m_41720_(); }

    public Item m_41720_() { return item; }

    public boolean m_204117_(TagKey<Item> tag) { return getTags().anyMatch(tag::equals); }

    public Stream<TagKey<Item>> getTags() { return item.tags().stream().map(tag -> TagKey.m_203882_(Registries.f_256913_, ResourceLocation.m_135820_(tag))); }

    @Override public String toString() { return count + " " + item; }
}
