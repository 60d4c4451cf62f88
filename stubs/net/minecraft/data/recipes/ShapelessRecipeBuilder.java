// Stand-in for Minecraft's ShapelessRecipeBuilder: writes minecraft:crafting_shapeless JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder<ShapelessRecipeBuilder> {
    private final JsonArray ingredients = new JsonArray();

    private ShapelessRecipeBuilder(RecipeCategory category, Item result) {
        super(category, result);
    }

    public static ShapelessRecipeBuilder m_245498_(RecipeCategory category, ItemLike result) {
        return new ShapelessRecipeBuilder(category, result.m_5456_());
    }

    public ShapelessRecipeBuilder m_126186_(Ingredient ingredient, int count) {
        for (int i = 0; i < count; i++) ingredients.add(ingredient.toJson());
        return this;
    }

    @Override
    protected JsonObject toJson(ResourceLocation id) {
        // The limit is checked here when the recipe is generated; in the game the builder accepts
        // any count, and the nine-ingredient limit is enforced when the recipe JSON is loaded.
        if (ingredients.size() > 9) throw new IllegalStateException("Too many ingredients for shapeless recipe " + id);
        JsonObject json = json("minecraft:crafting_shapeless");
        json.add("ingredients", ingredients);
        json.add("result", resultJson());
        return json;
    }
}
