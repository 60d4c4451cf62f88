// Stand-in for Minecraft's RecipeBuilder: unlock criteria, and save under the result's id.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public abstract class RecipeBuilder<B extends RecipeBuilder<B>> {
    protected final RecipeCategory category;
    protected final Item result;
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    protected RecipeBuilder(RecipeCategory category, Item result) {
        this.category = category;
        this.result = result;
    }

    @SuppressWarnings("unchecked")
    public B m_126132_(String name, CriterionTriggerInstance criterion) {
        criteria.put(name, criterion);
        return (B) this;
    }

    protected abstract JsonObject toJson(ResourceLocation id);

    public void m_176498_(Consumer<FinishedRecipe> writer) {
        save(writer, BuiltInRegistries.f_257033_.getKey(result));
    }

    protected void save(Consumer<FinishedRecipe> writer, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        // Criteria are only checked for presence, never written; the game's builders also turn
        // them into an unlock advancement saved beside the recipe.
        writer.accept(new FinishedRecipe(id, toJson(id)));
    }

    protected JsonObject json(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        if (category != null) json.addProperty("category", category.bookCategory);
        return json;
    }

    protected JsonObject resultJson() {
        JsonObject object = new JsonObject();
        object.addProperty("item", BuiltInRegistries.f_257033_.getKey(result).toString());
        return object;
    }
}
