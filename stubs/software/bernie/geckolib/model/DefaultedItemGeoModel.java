// Stand-in for GeckoLib's DefaultedItemGeoModel: resources named after one base path.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoItem;

public class DefaultedItemGeoModel<T extends GeoItem> extends GeoModel<T> {
    private final ResourceLocation assetSubpath;

    public DefaultedItemGeoModel(ResourceLocation assetSubpath) {
        this.assetSubpath = assetSubpath;
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return new ResourceLocation(assetSubpath.namespace, "geo/item/" + assetSubpath.path + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return new ResourceLocation(assetSubpath.namespace, "textures/item/" + assetSubpath.path + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return new ResourceLocation(assetSubpath.namespace, "animations/item/" + assetSubpath.path + ".animation.json");
    }
}
