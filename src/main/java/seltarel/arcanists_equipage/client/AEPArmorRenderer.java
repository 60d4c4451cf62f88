package seltarel.arcanists_equipage.client;

import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Armor renderer that adds a leggings bone drawn on the torso, in addition to the bones the base
 * renderer manages.
 */
public class AEPArmorRenderer<T extends Item & GeoItem> extends GeoArmorRenderer<T>{

    /**
     * The leggings bone that is drawn on the torso.
     */
    public GeoBone leggingTorsoLayerBone = null;

    public AEPArmorRenderer(GeoModel<T> model) {
        super(model);
    }

    /**
     * Looks up the {@code leggingsPart} bone in the current model, or null if it has none.
     */
    @Nullable
    public GeoBone getLeggingTorsoLayerBone() {
        return this.model.getBone("leggingsPart").orElse(null);
    }

    /**
     * Refreshes the leggings torso bone when the baked model has changed.
     */
    @Override
    protected void grabRelevantBones(BakedGeoModel bakedModel) {
        // The bone is looked up again only when the baked model changes, so the lookup does not
        // run every frame.
        if (lastModel != bakedModel) {
            this.leggingTorsoLayerBone = getLeggingTorsoLayerBone();
        }
        super.grabRelevantBones(bakedModel);
    }

    /**
     * Only render the leggings torso bone if the current slot requires it.
     */
    @Override
    protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
        super.applyBoneVisibilityBySlot(currentSlot);
        // The base call hides bones for other slots; this runs after it so the torso bone shows
        // for leggings.
        if (currentSlot == EquipmentSlot.LEGS) {          
            setBoneVisible(this.leggingTorsoLayerBone, true);
        }
    }

    /**
     * Shows the leggings torso bone while the body part is rendered for the legs slot.
     */
    @Override
    public void applyBoneVisibilityByPart(EquipmentSlot currentSlot, ModelPart currentPart, HumanoidModel<?> model) {
        super.applyBoneVisibilityByPart(currentSlot, currentPart, model);
        // Only while the body part is drawn for the legs slot does the torso bone become visible,
        // matching the slot rule above.
        if (currentPart == model.f_102810_ && currentSlot == EquipmentSlot.LEGS) {
            setBoneVisible(this.leggingTorsoLayerBone, true);
        }
    }

    /**
     * Applies the base transformations and copies the body's rotation and position
     * onto the leggings torso bone
     */
    @Override
    protected void applyBaseTransformations(HumanoidModel<?> baseModel) {
        super.applyBaseTransformations(baseModel);
        // Models without a leggingsPart bone skip this step.
        if (this.leggingTorsoLayerBone != null) {
            ModelPart bodyPart = baseModel.f_102810_;

            RenderUtils.matchModelPartRot(bodyPart, this.leggingTorsoLayerBone);
            // The Y position is negated to match the body part's coordinate direction.
            this.leggingTorsoLayerBone.updatePosition(bodyPart.f_104200_, -bodyPart.f_104201_, bodyPart.f_104202_);
        }
    }

    /**
     * Hides or shows the additional bones added by this class in relation to the one it's extending
     */
    @Override
    public void m_8009_(boolean hasEffect) {
        // Keeps the extra bone in step with the visibility the base renderer applies to its own
        // bones.
        super.m_8009_(hasEffect);
        setBoneVisible(this.leggingTorsoLayerBone, hasEffect);
    }
}
