/*
 * Generates the en_us language file for the mod: the creative tab title plus a display name for
 * each registered item. addItem derives the translation key from the item itself, so renaming a
 * registry entry in AEPItems needs no change here, but each new item needs its own line.
 */
package seltarel.arcanists_equipage.datagen;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

import seltarel.arcanists_equipage.common.registry.AEPItems;

public class AEPLangGen extends LanguageProvider {
    public AEPLangGen(PackOutput output, String modid, String locale) {
        super(output, modid, locale);
    }

    @Override
    protected void addTranslations() {
        // This key is written out literally rather than taken from a registry object, so it only
        // takes effect where a component asks for exactly this string.
        this.add("itemGroup.arcanists_equipage", "Arcanist's Equipage");

        addItem(AEPItems.DIVINE_INGOT, "Divine Ingot");

        // Display names do not always match registry names: arcane_claymore shows as Arcanium,
        // arcane_steel_claymore as Arcane Iron, and casters_quill as Arcane Quill.
        addItem(AEPItems.ARCANE_CLAYMORE, "Arcanium Claymore");
        addItem(AEPItems.ARCANE_STEEL_CLAYMORE, "Arcane Iron Claymore");
        addItem(AEPItems.ARCANE_HAMMER, "Arcanium Hammer");
        addItem(AEPItems.CASTERS_QUILL, "Arcane Quill");
        addItem(AEPItems.STOCKPILERS_DREAM, "Stockpiler's Dream");
        addItem(AEPItems.ARCANE_SHIELD, "Arcane Shield");

        addItem(AEPItems.PALADIN_HELMET, "Paladin Helmet");
        addItem(AEPItems.PALADIN_CHESTPLATE, "Paladin Chestplate");
        addItem(AEPItems.PALADIN_LEGGINGS, "Paladin Leggings");
        addItem(AEPItems.PALADIN_BOOTS, "Paladin Boots");

        addItem(AEPItems.DUNE_HELMET, "Dune Helmet");
        addItem(AEPItems.DUNE_CHESTPLATE, "Dune Chestplate");
        addItem(AEPItems.DUNE_LEGGINGS, "Dune Leggings");
        addItem(AEPItems.DUNE_BOOTS, "Dune Boots");

        addItem(AEPItems.SHADE_HELMET, "Shade Helmet");
        addItem(AEPItems.SHADE_CHESTPLATE, "Shade Chestplate");
        addItem(AEPItems.SHADE_LEGGINGS, "Shade Leggings");
        addItem(AEPItems.SHADE_BOOTS, "Shade Boots");

        addItem(AEPItems.ADVENTURER_HELMET, "Adventurer Helmet");
        addItem(AEPItems.ADVENTURER_CHESTPLATE, "Adventurer Chestplate");
        addItem(AEPItems.ADVENTURER_LEGGINGS, "Adventurer Leggings");
        addItem(AEPItems.ADVENTURER_BOOTS, "Adventurer Boots");
    }
}
