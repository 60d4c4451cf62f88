// Stand-in for Minecraft's RecipeProvider: collects the recipes, refuses a duplicate id, and writes
// data/<namespace>/recipes/<path>.json.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) {
        this.output = output;
    }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    @Override
    public void run() throws IOException {
        Map<ResourceLocation, JsonObject> recipes = new LinkedHashMap<>();
        m_245200_(recipe -> {
            if (recipes.put(recipe.id(), recipe.json()) != null) throw new IllegalStateException("Duplicate recipe " + recipe.id());
        });
        for (Map.Entry<ResourceLocation, JsonObject> recipe : recipes.entrySet())
            output.writeJson("data/" + recipe.getKey().namespace + "/recipes/" + recipe.getKey().path + ".json", recipe.getValue());
    }

    /**
     * Gives a plain record holding the item; the game builds an inventory-changed trigger instance
     * that fires once a player holds the item.
     */
    protected static CriterionTriggerInstance m_125977_(ItemLike item) {
        return new CriterionTriggerInstance(item.m_5456_());
    }

    protected static String m_176602_(ItemLike item) {
        return "has_" + m_176632_(item);
    }

    protected static String m_176632_(ItemLike item) {
        return BuiltInRegistries.f_257033_.getKey(item.m_5456_()).m_135815_();
    }
}
