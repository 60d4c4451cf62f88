// Stand-in for the spell library's ItemPropertiesHelper: properties for equipment items.
package io.redspace.ironsspellbooks.util;

import net.minecraft.world.item.Item;

public class ItemPropertiesHelper {
    public static Item.Properties equipment() {
        return new Item.Properties();
    }
}
