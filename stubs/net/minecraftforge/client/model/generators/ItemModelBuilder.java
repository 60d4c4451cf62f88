// Stand-in for Forge's ItemModelBuilder: parent, textures (each checked to exist) and a custom loader,
// written as model JSON.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.generators.loaders.SeparateTransformsModelBuilder;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ItemModelBuilder extends ModelFile {
    private final ExistingFileHelper existingFileHelper;
    private ModelFile parent;
    private final Map<String, String> textures = new LinkedHashMap<>();
    private SeparateTransformsModelBuilder<ItemModelBuilder> loader;

    public ItemModelBuilder(ResourceLocation location, ExistingFileHelper existingFileHelper) {
        super(location);
        this.existingFileHelper = existingFileHelper;
    }

    public ItemModelBuilder parent(ModelFile parent) {
        this.parent = parent;
        return this;
    }

    public ItemModelBuilder texture(String key, String texture) {
        // Every texture string becomes a location here; Forge keeps a value starting with # as a
        // texture reference, which this stub rejects.
        return texture(key, texture.contains(":") ? new ResourceLocation(texture) : new ResourceLocation(location.namespace, texture));
    }

    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, ItemModelProvider.TEXTURE))
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        textures.put(key, texture.toString());
        return this;
    }

    public <L extends SeparateTransformsModelBuilder<ItemModelBuilder>> L customLoader(BiFunction<ItemModelBuilder, ExistingFileHelper, L> factory) {
        L customLoader = factory.apply(this, existingFileHelper);
        this.loader = customLoader;
        return customLoader;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) json.addProperty("parent", parent.getLocation().toString());
        if (!textures.isEmpty()) {
            JsonObject texturesJson = new JsonObject();
            textures.forEach(texturesJson::addProperty);
            json.add("textures", texturesJson);
        }
        if (loader != null) loader.toJson(json);
        return json;
    }
}
