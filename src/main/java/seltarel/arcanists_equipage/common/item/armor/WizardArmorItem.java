/*
 * Armor item whose stat modifiers and texture come from its AEPArmorMaterial and whose model is
 * rendered through GeckoLib. For its own armor slot it returns the material's cached modifier map,
 * so config changes show only after that material's reload. The texture path is built from the
 * material name. Client rendering is handed to the proxy's armor render properties, and a single
 * animation controller keeps the animation state running.
 */
package seltarel.arcanists_equipage.common.item.armor;

import com.google.common.collect.Multimap;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import seltarel.arcanists_equipage.AEClient;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class WizardArmorItem extends ArmorItem implements GeoItem {

    protected final AEPArmorMaterial material;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public WizardArmorItem(AEPArmorMaterial materialIn, ArmorItem.@NotNull Type type, Item.Properties builder) {
        super(materialIn, type, builder);
        this.material = materialIn;
    }

    public @NotNull AEPArmorMaterial getMaterial() {
        return material;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot pEquipmentSlot, ItemStack pStack) {
        // Only the slot taken from this item's type field gets the material's modifiers; any other
        // slot falls back to the inherited result.
        return pEquipmentSlot == this.f_265916_.m_266308_() ?
                this.material.getSlotToAttributeMap().get(pEquipmentSlot) :
                super.getAttributeModifiers(pEquipmentSlot, pStack);
    }

    @Override
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        // The cast requires the proxy's object to implement IClientItemExtensions, otherwise it
        // throws ClassCastException when the client initializes.
        consumer.accept((IClientItemExtensions) AEClient.PROXY.getArmorRenderProperties());
    }

    @SuppressWarnings({"deprecation", "removal"})
    @Nullable
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        if (material != null) {
            // For example, PALADIN gives
            // "arcanists_equipage:textures/models/armor/paladin_layer.png".
            return String.format("arcanists_equipage:textures/models/armor/%s_layer.png", material.m_6082_());
        }
        return "elementus:textures/models/armor/armor_template.png";
    }

    @Override
    public boolean canWalkOnPowderedSnow(ItemStack stack, LivingEntity wearer) {
        return switch (getMaterial()) {
            // Only these three cloth-repaired materials return true; PALADIN, FROST_FERNO and
            // SCHOLAR pieces return false.
            case DUNE, SHADE, ADVENTURER -> true;
            default -> false;
        };
    }

    // Armor Animations
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate always returns CONTINUE without setting an animation, so the controller
        // keeps running. The transition length is 20.
        controllers.add(new AnimationController<>(this, 20, state -> PlayState.CONTINUE));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }


    // Obfuscated material getter of ArmorItem, delegated to getMaterial
    @Override
    public @NotNull ArmorMaterial m_40401_() {
        return getMaterial();
    }
}
