// Stand-in for Minecraft's Item, with the Forge hooks (IForgeItem) that the mod overrides. On a
// client the constructor hands initializeClient its consumer, as Forge does.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class Item implements ItemLike {
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    public final int maxStackSize;
    public final int maxDamage;
    public final Rarity rarity;
    private Object renderProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        if (FMLEnvironment.dist == Dist.CLIENT) {
            initializeClient(extensions -> this.renderProperties = extensions);
        }
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.f_257033_.getKey(this);
        return "item." + id.namespace + "." + id.path;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public UseAnim m_6164_(ItemStack stack) {
        // This stub has no food, so animation and duration stay NONE and 0; Minecraft gives edible
        // items eating values.
        return UseAnim.NONE;
    }

    public int m_8105_(ItemStack stack) {
        return 0;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Always passes; Minecraft's Item starts eating instead when the item is edible.
        return new InteractionResultHolder<>("PASS", player.m_21120_(hand));
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return m_7167_(slot);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return false;
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    public Object getRenderPropertiesInternal() {
        return renderProperties;
    }

    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }

    public boolean canWalkOnPowderedSnow(ItemStack stack, LivingEntity wearer) {
        // Always false here; Forge's default lets leather boots walk on powdered snow.
        return false;
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;

        public Properties m_41487_(int maxStackSize) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties defaultDurability(int maxDamage) {
            if (this.maxDamage == 0) {
                this.maxDamage = maxDamage;
                this.maxStackSize = 1;
            }
            return this;
        }
    }
}
