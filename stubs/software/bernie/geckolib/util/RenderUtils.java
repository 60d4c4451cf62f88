// Stand-in for GeckoLib's RenderUtils: copies a model part's rotation onto a bone.
package software.bernie.geckolib.util;

import net.minecraft.client.model.geom.ModelPart;

import software.bernie.geckolib.cache.object.GeoBone;

public class RenderUtils {
    public static void matchModelPartRot(ModelPart from, GeoBone to) {
        to.updateRotation(-from.f_104203_, -from.f_104204_, from.f_104205_);
    }
}
