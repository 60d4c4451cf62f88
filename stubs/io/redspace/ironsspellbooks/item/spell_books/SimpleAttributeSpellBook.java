// Stand-in for the spell library's SimpleAttributeSpellBook: a spell book whose modifiers apply in
// the curios spellbook slot.
package io.redspace.ironsspellbooks.item.spell_books;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.item.SpellBook;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class SimpleAttributeSpellBook extends SpellBook {
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public SimpleAttributeSpellBook(int spellSlots, SpellRarity rarity, Multimap<Attribute, AttributeModifier> defaultModifiers) {
        super(spellSlots, rarity);
        this.defaultModifiers = defaultModifiers;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getCurioModifiers(String slotIdentifier) {
        return slotIdentifier.equals("spellbook") ? defaultModifiers : ImmutableMultimap.of();
    }
}
