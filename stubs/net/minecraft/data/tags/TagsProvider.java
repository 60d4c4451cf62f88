// Stand-in for Minecraft's TagsProvider: collects the tags that addTags builds and writes each as
// data/<namespace>/tags/<registry>s/<path>.json; contentsGetter completes once they are built.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    protected final Registry<T> registry;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final Map<ResourceLocation, JsonArray> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, Registry<T> registry, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.registry = registry;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    public CompletableFuture<TagLookup<T>> m_274426_() {
        return contents;
    }

    @Override
    public void run() throws IOException {
        // Runs synchronously and joins the lookup future; the game's run returns a future and
        // chains addTags after the lookup completes.
        m_6577_(lookupProvider.join());
        contents.complete(tag -> builders.containsKey(tag.location()));
        String folder = registry.getRegistryKey().location.path + "s";
        for (Map.Entry<ResourceLocation, JsonArray> tag : builders.entrySet()) {
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            json.add("values", tag.getValue());
            output.writeJson("data/" + tag.getKey().namespace + "/tags/" + folder + "/" + tag.getKey().path + ".json", json);
        }
    }

    public interface TagLookup<T> {
        boolean contains(TagKey<T> tag);
    }
}
