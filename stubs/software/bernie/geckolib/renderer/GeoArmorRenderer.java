// Stand-in for GeckoLib's GeoArmorRenderer (no drawing): keeps what prepForRender is given, and its
// render entry bakes the model, grabs the armour bones, copies the base model's transforms, and
// applies visibility by slot and then by each body part drawn, in GeckoLib's order.
package software.bernie.geckolib.renderer;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.util.RenderUtils;

@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel {
    protected final GeoModel<T> model;
    protected T animatable;
    protected HumanoidModel<?> baseModel;
    protected Entity currentEntity;
    protected ItemStack currentStack;
    protected EquipmentSlot currentSlot;
    protected BakedGeoModel lastModel;
    protected GeoBone head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot;

    public GeoArmorRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    public T getAnimatable() {
        return animatable;
    }

    @SuppressWarnings("unchecked")
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
        this.currentEntity = entity;
        this.currentStack = stack;
        this.animatable = (T) stack.m_41720_();
        this.currentSlot = slot;
        this.baseModel = baseModel;
    }

    /** One render pass; gives the names of the bones drawn in it. */
    public Set<String> renderToBuffer() {
        // Unlike GeckoLib's renderToBuffer, which takes a pose stack, vertex consumer, packed
        // light, overlay and colour and returns nothing, this one takes no arguments and draws
        // nothing. It therefore needs prepForRender first, or animatable is null and the
        // controller call throws. The set it returns gathers the bones that are unhidden after the
        // slot pass or after any per-part pass. For example, for CHEST it runs the slot pass and
        // then three part passes, one each for body, right arm and left arm.
        animatable.getAnimatableInstanceCache().getManager().controllers.forEach(controller -> controller.process());
        BakedGeoModel bakedModel = model.getBakedModel(model.getModelResource(animatable));
        grabRelevantBones(bakedModel);
        applyBaseTransformations(baseModel);
        Set<String> drawn = new TreeSet<>();
        applyBoneVisibilityBySlot(currentSlot);
        collectVisible(bakedModel.topLevelBones(), drawn);
        for (ModelPart part : partsFor(currentSlot)) {
            applyBoneVisibilityByPart(currentSlot, part, baseModel);
            collectVisible(bakedModel.topLevelBones(), drawn);
        }
        return drawn;
    }

    private List<ModelPart> partsFor(EquipmentSlot slot) {
        HumanoidModel<?> m = baseModel;
        return switch (slot) {
            case HEAD -> List.of(m.f_102808_);
            case CHEST -> List.of(m.f_102810_, m.f_102811_, m.f_102812_);
            case LEGS -> List.of(m.f_102810_, m.f_102813_, m.f_102814_);
            case FEET -> List.of(m.f_102813_, m.f_102814_);
            default -> List.of();
        };
    }

    private static void collectVisible(List<GeoBone> bones, Set<String> drawn) {
        for (GeoBone bone : bones) {
            if (!bone.isHidden()) drawn.add(bone.getName());
            collectVisible(bone.getChildBones(), drawn);
        }
    }

    protected void grabRelevantBones(BakedGeoModel bakedModel) {
        if (lastModel == bakedModel) return;
        lastModel = bakedModel;
        head = model.getBone("armorHead").orElse(null);
        body = model.getBone("armorBody").orElse(null);
        rightArm = model.getBone("armorRightArm").orElse(null);
        leftArm = model.getBone("armorLeftArm").orElse(null);
        rightLeg = model.getBone("armorRightLeg").orElse(null);
        leftLeg = model.getBone("armorLeftLeg").orElse(null);
        rightBoot = model.getBone("armorRightBoot").orElse(null);
        leftBoot = model.getBone("armorLeftBoot").orElse(null);
    }

    protected void applyBaseTransformations(HumanoidModel<?> baseModel) {
        ModelPart[] parts = {baseModel.f_102808_, baseModel.f_102810_, baseModel.f_102811_, baseModel.f_102812_,
                baseModel.f_102813_, baseModel.f_102814_, baseModel.f_102813_, baseModel.f_102814_};
        GeoBone[] bones = {head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot};
        for (int i = 0; i < bones.length; i++) {
            if (bones[i] == null) continue;
            RenderUtils.matchModelPartRot(parts[i], bones[i]);
            bones[i].updatePosition(parts[i].f_104200_, -parts[i].f_104201_, parts[i].f_104202_);
        }
    }

    protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
        m_8009_(false);
        switch (currentSlot) {
            case HEAD -> setBoneVisible(head, true);
            case CHEST -> Arrays.asList(body, rightArm, leftArm).forEach(bone -> setBoneVisible(bone, true));
            case LEGS -> Arrays.asList(rightLeg, leftLeg).forEach(bone -> setBoneVisible(bone, true));
            case FEET -> Arrays.asList(rightBoot, leftBoot).forEach(bone -> setBoneVisible(bone, true));
            default -> {
            }
        }
    }

    public void applyBoneVisibilityByPart(EquipmentSlot currentSlot, ModelPart currentPart, HumanoidModel<?> model) {
        m_8009_(false);
        currentPart.f_104207_ = true;
        GeoBone bone = null;
        if (currentPart == model.f_102808_) bone = head;
        else if (currentPart == model.f_102810_) bone = body;
        else if (currentPart == model.f_102811_) bone = rightArm;
        else if (currentPart == model.f_102812_) bone = leftArm;
        else if (currentPart == model.f_102813_) bone = currentSlot == EquipmentSlot.FEET ? rightBoot : rightLeg;
        else if (currentPart == model.f_102814_) bone = currentSlot == EquipmentSlot.FEET ? leftBoot : leftLeg;
        setBoneVisible(bone, true);
    }

    @Override
    public void m_8009_(boolean visible) {
        super.m_8009_(visible);
        for (GeoBone bone : Arrays.asList(head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot))
            setBoneVisible(bone, visible);
    }

    protected void setBoneVisible(GeoBone bone, boolean visible) {
        if (bone != null) bone.setHidden(!visible);
    }
}
