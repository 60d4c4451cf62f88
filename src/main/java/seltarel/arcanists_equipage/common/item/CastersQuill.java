/*
 * A held item with no tier: its main-hand modifiers are the given attack damage and attack speed,
 * under vanilla's base modifier ids, plus the extra attributes it is given.
 */
package seltarel.arcanists_equipage.common.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;

public class CastersQuill extends Item {
    /**
     * Built once and immutable; returned as-is for each main-hand query.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public CastersQuill(Item.Properties properties, double attackDamage, double attackSpeed, Map<Attribute, AttributeModifier> additionalAttributes) {
        super(properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // attackDamage goes in unchanged, with no tier bonus, as an ADDITION modifier on
        // Attributes.f_22281_.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
        // attackSpeed is likewise an offset added to the holder's base value, so a negative figure
        // such as -3.0 lowers it.
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
        // Extras follow the two weapon entries; an extra on an attribute already present is kept
        // alongside it, not in its place.
        additionalAttributes.forEach(builder::put);
        this.defaultModifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Other slots fall back to the superclass.
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
    }
}
