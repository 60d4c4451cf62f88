/*
 * Supplies a GeckoLib armor renderer as the humanoid armor model for wizard armor, choosing
 * geometry and texture names from the armor's material. getHumanoidArmorModel builds a renderer
 * through supplyRenderer from the stack it is given and keeps it in the renderer field, so one
 * instance serves every later call on this object.
 */
package seltarel.arcanists_equipage.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import seltarel.arcanists_equipage.client.geoArmorModels.AEPGeoArmorModel;
import seltarel.arcanists_equipage.common.item.armor.WizardArmorItem;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class AEPArmorRenderProperties implements IClientItemExtensions {
    /**
     * Once set, this renderer is reused for every later stack passed in, whatever that stack's
     * material is.
     */
    private GeoArmorRenderer<?> renderer;

    @NotNull
    @Override
    public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> _default) {
        // A renderer is built only on first use; if supplyRenderer returns null, the field stays
        // null, the default model is used and the next call retries.
        if (this.renderer == null) {
            this.renderer = this.supplyRenderer(itemStack);
            if (this.renderer == null) return _default;
        }

        // Called before each return so the renderer draws for this entity, stack and slot.
        this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, _default);
        return this.renderer;
    }

    public GeoArmorRenderer<?> supplyRenderer(ItemStack itemStack) {
        if (itemStack.m_41720_() instanceof WizardArmorItem armorItem) {
            // FROST_FERNO and SCHOLAR yield null, so those pieces keep the default model; DUNE and
            // SHADE share the rogue geometry with different textures.
            return switch (armorItem.getMaterial()) {
                case PALADIN -> new AEPArmorRenderer<>(new AEPGeoArmorModel("paladin", "paladin"));
                case FROST_FERNO -> null;
                case SCHOLAR -> null;
                case DUNE -> new AEPArmorRenderer<>(new AEPGeoArmorModel("rogue", "dune"));
                case SHADE -> new AEPArmorRenderer<>(new AEPGeoArmorModel("rogue", "shade"));
                case ADVENTURER ->  new AEPArmorRenderer<>(new AEPGeoArmorModel("adventurer", "adventurer"));
            };
        } else {
            // A stack whose m_41720_ is not a WizardArmorItem gets no renderer.
            return null;
        }
    }
}
