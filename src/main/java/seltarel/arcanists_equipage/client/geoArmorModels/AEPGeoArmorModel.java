/*
 * GeckoLib item model for wizard armor that builds its geometry and texture paths from the two
 * names given to the constructor, while every instance uses the same animation file.
 */
package seltarel.arcanists_equipage.client.geoArmorModels;

import net.minecraft.resources.ResourceLocation;

import seltarel.arcanists_equipage.ArcanistsEquipage;
import seltarel.arcanists_equipage.common.item.armor.WizardArmorItem;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class AEPGeoArmorModel extends DefaultedItemGeoModel<WizardArmorItem> {
    private final String model;
    private final String armorTexture;
    public AEPGeoArmorModel(String model, String armorTexture) {
        super(ArcanistsEquipage.id(""));
        this.model = model;
        this.armorTexture = armorTexture;
    }

    @Override
    public ResourceLocation getModelResource(WizardArmorItem object) {
        // For example, model "rogue" gives geo/rogue_armor.geo.json, so DUNE and SHADE load the
        // same geometry.
        return ArcanistsEquipage.id("geo/" + model + "_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WizardArmorItem object) {
        // With armorTexture "dune" this gives textures/models/armor/dune_layer.png, letting one
        // geometry carry several skins.
        return ArcanistsEquipage.id("textures/models/armor/" + armorTexture + "_layer.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WizardArmorItem animatable) {
        // Uses the two-argument id with irons_spellbooks, so all armor here shares that wizard
        // armor animation instead of a per-model file.
        return ArcanistsEquipage.id("irons_spellbooks", "animations/wizard_armor_animation.json");
    }
}
