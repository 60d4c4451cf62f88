// Stand-in for Forge's separate-transforms loader builder: a base model and one model per view.
package net.minecraftforge.client.model.generators.loaders;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.common.data.ExistingFileHelper;

public class SeparateTransformsModelBuilder<T extends ItemModelBuilder> {
    private T base;
    private final Map<ItemDisplayContext, T> perspectives = new LinkedHashMap<>();

    public static <T extends ItemModelBuilder> SeparateTransformsModelBuilder<T> begin(T parent, ExistingFileHelper existingFileHelper) {
        // Both arguments are ignored here, while Forge's builder keeps the parent so that end()
        // can return to it.
        return new SeparateTransformsModelBuilder<>();
    }

    public SeparateTransformsModelBuilder<T> base(T base) {
        this.base = base;
        return this;
    }

    public SeparateTransformsModelBuilder<T> perspective(ItemDisplayContext perspective, T model) {
        perspectives.put(perspective, model);
        return this;
    }

    public void toJson(JsonObject json) {
        json.addProperty("loader", "forge:separate_transforms");
        if (base != null) json.add("base", base.toJson());
        JsonObject perspectivesJson = new JsonObject();
        perspectives.forEach((perspective, model) -> perspectivesJson.add(perspective.name().toLowerCase(Locale.ROOT), model.toJson()));
        json.add("perspectives", perspectivesJson);
    }
}
