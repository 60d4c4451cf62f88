// Stand-in for the spell library's ISpellContainer: a spell container (slot count and flags) kept on
// an item stack.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {
    String TAG = "ISB_Spells";

    int getMaxSpellCount();

    void save(ItemStack stack);

    static ISpellContainer create(int maxSpells, boolean spellWheel, boolean mustEquip) {
        return new SpellContainer(maxSpells, spellWheel, mustEquip);
    }

    static boolean isSpellContainer(ItemStack stack) {
        return stack != null && stack.tag.get(TAG) instanceof ISpellContainer;
    }

    static ISpellContainer get(ItemStack stack) {
        return (ISpellContainer) stack.tag.get(TAG);
    }

    record SpellContainer(int getMaxSpellCount, boolean spellWheel, boolean mustEquip) implements ISpellContainer {
        @Override
        public void save(ItemStack stack) {
            stack.tag.put(TAG, this);
        }
    }
}
