// Stand-in for Forge's common item tags that the recipes use.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Holds only five of Forge's common item tags.
 */
public class Tags {
    public static class Items {
        public static final TagKey<Item> LEATHER = tag("leather");
        public static final TagKey<Item> GLASS = tag("glass");
        public static final TagKey<Item> INGOTS_IRON = tag("ingots/iron");
        public static final TagKey<Item> INGOTS_GOLD = tag("ingots/gold");
        public static final TagKey<Item> GEMS_AMETHYST = tag("gems/amethyst");

        private static TagKey<Item> tag(String path) {
            return ItemTags.create(new ResourceLocation("forge", path));
        }
    }
}
