// Stand-in for Minecraft's Ingredient: items or an item tag, written as recipe JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * Holds either one tag or a list of items, whereas the game's Ingredient keeps an array of values
 * that can mix single items and tags.
 */
public class Ingredient {
    public final List<Item> items;
    public final TagKey<Item> tag;

    private Ingredient(List<Item> items, TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toList(), null);
    }

    public static Ingredient m_204132_(TagKey<Item> tag) {
        return new Ingredient(List.of(), tag);
    }

    public JsonElement toJson() {
        if (tag != null) return value("tag", tag.location().toString());
        if (items.size() == 1) return value("item", id(items.get(0)));
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(value("item", id(item))));
        return array;
    }

    private static String id(Item item) {
        return BuiltInRegistries.f_257033_.getKey(item).toString();
    }

    private static JsonObject value(String key, String id) {
        JsonObject object = new JsonObject();
        object.addProperty(key, id);
        return object;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
