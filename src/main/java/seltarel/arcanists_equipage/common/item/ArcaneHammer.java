/*
 * A pickaxe-type tool on the given tier: its main-hand modifiers are the pickaxe's attack damage and
 * speed plus the extra attributes it is given.
 */
package seltarel.arcanists_equipage.common.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;

/**
 * Filled once in the constructor and immutable afterwards; every main-hand query returns this same
 * multimap.
 */
public class ArcaneHammer extends PickaxeItem {
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public ArcaneHammer(Tier tier, int attackDamage, float attackSpeed, Map<Attribute, AttributeModifier> additionalAttributes, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Calls the superclass method directly, so this class's override is skipped; that override
        // would return the still-null field. The pickaxe's own main-hand entries go in first.
        builder.putAll(super.m_7167_(EquipmentSlot.MAINHAND));
        // Extra entries are added beside existing ones, so an attribute already present keeps both
        // modifiers.
        additionalAttributes.forEach(builder::put);
        this.defaultModifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Any other slot, the off hand included, gets only what the superclass gives.
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
    }
}
