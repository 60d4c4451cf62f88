// Stand-in for Forge's ItemModelProvider: builds item models, checks that each parent exists, and
// writes assets/<namespace>/models/<path>.json.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    public static final ExistingFileHelper.ResourceType TEXTURE = new ExistingFileHelper.ResourceType(PackType.CLIENT_RESOURCES, ".png", "textures");
    public static final ExistingFileHelper.ResourceType MODEL = new ExistingFileHelper.ResourceType(PackType.CLIENT_RESOURCES, ".json", "models");
    private final PackOutput output;
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, ItemModelBuilder> generatedModels = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    @Override
    public void run() throws IOException {
        generatedModels.clear();
        registerModels();
        for (Map.Entry<ResourceLocation, ItemModelBuilder> model : generatedModels.entrySet())
            output.writeJson("assets/" + model.getKey().namespace + "/models/" + model.getKey().path + ".json", model.getValue().toJson());
    }

    public ItemModelBuilder getBuilder(String path) {
        ResourceLocation location = path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path);
        if (!location.path.contains("/")) location = new ResourceLocation(location.namespace, "item/" + location.path);
        existingFileHelper.trackGenerated(location, MODEL);
        return generatedModels.computeIfAbsent(location, key -> new ItemModelBuilder(key, existingFileHelper));
    }

    public ResourceLocation modLoc(String name) {
        return new ResourceLocation(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return new ResourceLocation(name);
    }

    public ItemModelBuilder withExistingParent(String name, String parent) {
        return withExistingParent(name, mcLoc(parent));
    }

    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        return getBuilder(name).parent(getExistingFile(parent));
    }

    public ModelFile getExistingFile(ResourceLocation path) {
        // Checks the location as given; Forge first adds the item folder when the path has no
        // slash, so minecraft:handheld is looked up as minecraft:item/handheld there.
        if (!existingFileHelper.exists(path, MODEL)) throw new IllegalStateException("Model at " + path + " does not exist");
        return new ModelFile(path);
    }

    public ItemModelBuilder nested() {
        return new ItemModelBuilder(null, existingFileHelper);
    }

    public ItemModelBuilder wallInventory(String name, ResourceLocation wall) {
        return withExistingParent(name, "block/wall_inventory").texture("wall", wall);
    }
}
