// Stand-in for GeckoLib's GeoModel: resource getters, and baking a .geo.json from the mod's resources
// (bone names and parents only; a missing file fails as the game would). Baked models are cached.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

/**
 * Bakes from the classpath under assets/<namespace>/<path> rather than from the resource manager.
 * The static cache is never cleared, unlike GeckoLib, which rebuilds its cache on resource reload.
 */
public abstract class GeoModel<T extends GeoItem> {
    private static final Map<ResourceLocation, BakedGeoModel> BAKED = new HashMap<>();
    private BakedGeoModel currentModel;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(ResourceLocation location) {
        currentModel = BAKED.computeIfAbsent(location, GeoModel::bake);
        return currentModel;
    }

    public Optional<GeoBone> getBone(String name) {
        // Searches only the model this instance baked last, where GeckoLib asks its animation
        // processor for the bone.
        return currentModel == null ? Optional.empty() : currentModel.getBone(name);
    }

    private static BakedGeoModel bake(ResourceLocation location) {
        String path = "assets/" + location.namespace + "/" + location.path;
        try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalArgumentException("Unable to find model file: " + location);
            JsonObject geometry = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            Map<String, GeoBone> bones = new HashMap<>();
            List<GeoBone> topLevel = new ArrayList<>();
            for (JsonElement element : geometry.getAsJsonArray("bones")) {
                JsonObject json = element.getAsJsonObject();
                GeoBone parent = json.has("parent") ? bones.get(json.get("parent").getAsString()) : null;
                GeoBone bone = new GeoBone(json.get("name").getAsString());
                bones.put(bone.getName(), bone);
                (parent == null ? topLevel : parent.getChildBones()).add(bone);
            }
            return new BakedGeoModel(topLevel);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Unable to read model file: " + location, e);
        }
    }
}
