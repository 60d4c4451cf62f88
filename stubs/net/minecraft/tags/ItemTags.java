// Stand-in for Minecraft's ItemTags (with Forge's create helper).
package net.minecraft.tags;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static TagKey<Item> create(ResourceLocation location) {
        return TagKey.create(BuiltInRegistries.f_257033_.getRegistryKey(), location);
    }
}
