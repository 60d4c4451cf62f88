// Stand-in for the spell library's SpellBook: its spell slots and rarity; a stack made for a player
// gets its spell container through initializeSpellContainer.
package io.redspace.ironsspellbooks.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SpellBook extends Item {
    private final int spellSlots;
    private final SpellRarity rarity;

    public SpellBook() {
        this(1, SpellRarity.COMMON);
    }

    public SpellBook(int spellSlots, SpellRarity rarity) {
        super(new Item.Properties().m_41487_(1));
        this.spellSlots = spellSlots;
        this.rarity = rarity;
    }

    public int getMaxSpellSlots() {
        return spellSlots;
    }

    public SpellRarity getRarity() {
        return rarity;
    }

    /** The modifiers the book gives while it sits in the curios slot named here ("spellbook"). */
    public Multimap<Attribute, AttributeModifier> getCurioModifiers(String slotIdentifier) {
        return ImmutableMultimap.of();
    }

    public void initializeSpellContainer(ItemStack itemStack) {
        if (!ISpellContainer.isSpellContainer(itemStack)) ISpellContainer.create(spellSlots, true, false).save(itemStack);
    }

    @Override
    public ItemStack m_7968_() {
        ItemStack stack = super.m_7968_();
        initializeSpellContainer(stack);
        return stack;
    }
}
