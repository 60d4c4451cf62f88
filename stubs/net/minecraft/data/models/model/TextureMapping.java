// Stand-in for Minecraft's TextureMapping: an item's texture location.
package net.minecraft.data.models.model;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class TextureMapping {
    public static ResourceLocation m_125778_(Item item) {
        ResourceLocation id = BuiltInRegistries.f_257033_.getKey(item);
        return new ResourceLocation(id.namespace, "item/" + id.path);
    }
}
