// Stand-in for Minecraft's ItemStack: an item and its data tag.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    private final Item item;
    public final Map<String, Object> tag = new HashMap<>();

    public ItemStack(ItemLike item) {
        this.item = item.m_5456_();
    }

    public Item m_41720_() {
        return item;
    }
}
