/*
 * Generates crafting and smithing recipe data for the mod's weapons, its adventurer, paladin, dune
 * and shade armor sets, and the divine ingot. The one override builds each recipe as a builder
 * chain and passes the result to the consumer it is given, so no state is shared between recipes.
 * Ingredients mix vanilla items, Forge item tags, items from the imported spellbook ItemRegistry
 * and the mod's own items. The divine ingot made by the first recipe is an input to all four
 * paladin pieces.
 */
package seltarel.arcanists_equipage.datagen;

import io.redspace.ironsspellbooks.registries.ItemRegistry;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.Tags;

import seltarel.arcanists_equipage.common.registry.AEPItems;

import org.jetbrains.annotations.NotNull;

/**
 * RecipeProvider runs the override below during data generation and rejects two recipes saved
 * under the same id. Every recipe here except the smithing one takes its id from its result item,
 * so no two of those may share a result.
 */
public class RecipeGen extends RecipeProvider {

    /**
     * The output only fixes where the generated files are written; the class keeps no fields of
     * its own.
     */
    public RecipeGen(PackOutput output) {
        super(output);
    }

    /**
     * Called once per generation run. Each chain ends with a call that takes writer, and that is
     * the only point where a recipe leaves this method; a chain without it produces no file. In
     * the shaped recipes, each character in the row strings refers to the ingredient bound to it
     * above, and a space leaves that slot empty.
     */
    @Override
    protected void m_245200_(@NotNull Consumer<FinishedRecipe> writer) {
        // Shapeless, so slot positions do not matter; 2 + 2 + 2 + 3 = 9 ingredients fill the whole
        // 3x3 grid. The three tag ingredients accept any item in the iron, gold or amethyst tags,
        // while the essence must be that exact item.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.COMBAT, AEPItems.DIVINE_INGOT.get())
                .m_126186_(Ingredient.m_204132_(Tags.Items.INGOTS_IRON), 2)
                .m_126186_(Ingredient.m_204132_(Tags.Items.INGOTS_GOLD), 2)
                .m_126186_(Ingredient.m_204132_(Tags.Items.GEMS_AMETHYST), 2)
                .m_126186_(Ingredient.m_43929_(ItemRegistry.ARCANE_ESSENCE.get()), 3)
                .m_126132_(m_176602_(ItemRegistry.ARCANE_ESSENCE.get()), m_125977_(ItemRegistry.ARCANE_ESSENCE.get())).m_176498_(writer);

        // The rows use seven slots, and the top corners stay empty: one '1', four '2', one '3' and
        // one '4'.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.ARCANE_CLAYMORE.get())
                .m_126127_('1', ItemRegistry.ARCANE_INGOT.get())
                .m_126127_('2', Items.f_42416_)
                .m_126127_('3', ItemRegistry.MANA_RUNE.get())
                .m_126127_('4', Items.f_42398_)
                .m_126130_(" 1 ")
                .m_126130_("232")
                .m_126130_("242")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_INGOT.get()), m_125977_(ItemRegistry.ARCANE_ESSENCE.get())).m_176498_(writer);

        // All nine slots are used: four '1', three '2' (the top middle and both bottom corners),
        // one rune at the center and one '4' at the bottom middle.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.ARCANE_HAMMER.get())
                .m_126127_('1', Items.f_41913_)
                .m_126127_('2', ItemRegistry.ARCANE_ESSENCE.get())
                .m_126127_('3', ItemRegistry.MANA_RUNE.get())
                .m_126127_('4', Items.f_42398_)
                .m_126130_("121")
                .m_126130_("131")
                .m_126130_("242")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_INGOT.get()), m_125977_(ItemRegistry.ARCANE_ESSENCE.get())).m_176498_(writer);

        // The three inputs are the mana rune, a vanilla item and the arcane ingot. An explicit id
        // is given, built from the result item's string plus "_smithing", so it cannot clash with
        // another recipe saved under the bare item id.
        SmithingTransformRecipeBuilder.m_266555_(
                        Ingredient.m_43929_(ItemRegistry.MANA_RUNE.get()),
                        Ingredient.m_43929_(Items.f_42383_),
                        Ingredient.m_43929_(ItemRegistry.ARCANE_INGOT.get()),
                        RecipeCategory.COMBAT,
                        AEPItems.ARCANE_STEEL_CLAYMORE.get())
                .m_266439_(m_176602_(ItemRegistry.ARCANE_INGOT.get()), m_125977_(ItemRegistry.ARCANE_ESSENCE.get()))
                .m_266260_(writer, m_176632_(AEPItems.ARCANE_STEEL_CLAYMORE.get()) + "_smithing");

        // Seven items; the top row leaves its corners empty. Both T and C are tag ingredients, so
        // any leather or any glass in those Forge tags is accepted.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.ADVENTURER_HELMET.get())
                .m_126127_('#', Items.f_42407_)
                .m_206416_('T', Tags.Items.LEATHER)
                .m_126127_('M', ItemRegistry.ARCANE_ESSENCE.get())
                .m_206416_('C', Tags.Items.GLASS)
                .m_126130_(" T ")
                .m_126130_("T#T")
                .m_126130_("CMC")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_ESSENCE.get()), m_125977_(ItemRegistry.ARCANE_ESSENCE.get())).m_176498_(writer);

        // A full grid of four magic cloth, two essence, two leather and a vanilla item at the
        // center.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.ADVENTURER_CHESTPLATE.get())
                .m_126127_('#', Items.f_42408_)
                .m_206416_('T', Tags.Items.LEATHER)
                .m_126127_('M', ItemRegistry.ARCANE_ESSENCE.get())
                .m_126127_('C', ItemRegistry.MAGIC_CLOTH.get())
                .m_126130_("CMC")
                .m_126130_("C#C")
                .m_126130_("TMT")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_ESSENCE.get()), m_125977_(ItemRegistry.ARCANE_ESSENCE.get())).m_176498_(writer);

        // A full grid again: five cloth, two leather, one essence and the vanilla item at the
        // center.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.ADVENTURER_LEGGINGS.get())
                .m_126127_('#', Items.f_42462_)
                .m_206416_('T', Tags.Items.LEATHER)
                .m_126127_('M', ItemRegistry.ARCANE_ESSENCE.get())
                .m_126127_('C', ItemRegistry.MAGIC_CLOTH.get())
                .m_126130_("TCT")
                .m_126130_("C#C")
                .m_126130_("CMC")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_ESSENCE.get()), m_125977_(ItemRegistry.ARCANE_ESSENCE.get())).m_176498_(writer);

        // Only two rows are given, so the shape is 3x2 and can sit in either the top two or the
        // bottom two rows of the grid. It uses six items.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.ADVENTURER_BOOTS.get())
                .m_126127_('#', Items.f_42463_)
                .m_206416_('T', Tags.Items.LEATHER)
                .m_126127_('M', ItemRegistry.ARCANE_ESSENCE.get())
                .m_126127_('C', ItemRegistry.MAGIC_CLOTH.get())
                .m_126130_("TMT")
                .m_126130_("C#C")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_ESSENCE.get()), m_125977_(ItemRegistry.ARCANE_ESSENCE.get())).m_176498_(writer);

        // A two-row shape of six items: two '1', three divine ingots and one holy rune. The divine
        // ingot comes from the first recipe in this method.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.PALADIN_HELMET.get())
                .m_126127_('1', Items.f_42416_)
                .m_126127_('2', AEPItems.DIVINE_INGOT.get())
                .m_126127_('3', ItemRegistry.HOLY_RUNE.get())
                .m_126130_("121")
                .m_126130_("232")
                .m_126132_(m_176602_(ItemRegistry.HOLY_RUNE.get()), m_125977_(AEPItems.DIVINE_INGOT.get())).m_176498_(writer);

        // All nine slots: five divine ingots, three '1' and the holy rune at the top middle.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.PALADIN_CHESTPLATE.get())
                .m_126127_('1', Items.f_42416_)
                .m_126127_('2', AEPItems.DIVINE_INGOT.get())
                .m_126127_('3', ItemRegistry.HOLY_RUNE.get())
                .m_126130_("232")
                .m_126130_("121")
                .m_126130_("212")
                .m_126132_(m_176602_(ItemRegistry.HOLY_RUNE.get()), m_125977_(AEPItems.DIVINE_INGOT.get())).m_176498_(writer);

        // Eight items; the bottom middle slot is empty, giving four '1', three divine ingots and
        // one rune.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.PALADIN_LEGGINGS.get())
                .m_126127_('1', Items.f_42416_)
                .m_126127_('2', AEPItems.DIVINE_INGOT.get())
                .m_126127_('3', ItemRegistry.HOLY_RUNE.get())
                .m_126130_("121")
                .m_126130_("232")
                .m_126130_("1 1")
                .m_126132_(m_176602_(ItemRegistry.HOLY_RUNE.get()), m_125977_(AEPItems.DIVINE_INGOT.get())).m_176498_(writer);

        // Two rows and five items: two ingots around the rune, with '1' in the bottom corners.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.PALADIN_BOOTS.get())
                .m_126127_('1', Items.f_42416_)
                .m_126127_('2', AEPItems.DIVINE_INGOT.get())
                .m_126127_('3', ItemRegistry.HOLY_RUNE.get())
                .m_126130_("232")
                .m_126130_("1 1")
                .m_126132_(m_176602_(ItemRegistry.HOLY_RUNE.get()), m_125977_(AEPItems.DIVINE_INGOT.get())).m_176498_(writer);

        // Seven items: three '1' forming a point above the center, '2' at the center, and essence
        // flanking '4' in the bottom row.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.DUNE_HELMET.get())
                .m_126127_('1', Items.f_41874_)
                .m_126127_('2', Items.f_42407_)
                .m_126127_('3', ItemRegistry.ARCANE_ESSENCE.get())
                .m_126127_('4', Items.f_41936_)
                .m_126130_(" 1 ")
                .m_126130_("121")
                .m_126130_("343")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_ESSENCE.get()), m_125977_(Items.f_42407_)).m_176498_(writer);

        // A full grid. '4' is the same vanilla item the adventurer chestplate puts at its center,
        // here flanked by two '3'.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.DUNE_CHESTPLATE.get())
                .m_126127_('1', Items.f_42416_)
                .m_126127_('2', Items.f_41874_)
                .m_126127_('3', Items.f_41936_)
                .m_126127_('4', Items.f_42408_)//chestplate
                .m_126127_('5', ItemRegistry.ARCANE_ESSENCE.get())
                .m_126130_("121")
                .m_126130_("343")
                .m_126130_("525")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_ESSENCE.get()), m_125977_(Items.f_42407_)).m_176498_(writer);

        // Eight items; the bottom middle slot is empty, with essence in the two bottom corners.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.DUNE_LEGGINGS.get())
                .m_126127_('1', Items.f_42454_)
                .m_126127_('2', Items.f_42416_)
                .m_126127_('3', Items.f_41936_)
                .m_126127_('4', Items.f_42462_)//leggings
                .m_126127_('5', ItemRegistry.ARCANE_ESSENCE.get())
                .m_126130_("121")
                .m_126130_("343")
                .m_126130_("5 5")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_ESSENCE.get()), m_125977_(Items.f_42462_)).m_176498_(writer);

        // Seven items; the middles of the top and bottom rows are empty, and the vanilla boots sit
        // between two '2'.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.DUNE_BOOTS.get())
                .m_126127_('1', Items.f_41874_)
                .m_126127_('2', Items.f_42454_)
                .m_126127_('3', Items.f_42463_)//boots
                .m_126127_('4', ItemRegistry.ARCANE_ESSENCE.get())
                .m_126130_("1 1")
                .m_126130_("232")
                .m_126130_("4 4")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_ESSENCE.get()), m_125977_(Items.f_42463_)).m_176498_(writer);

        // Same layout as the dune helmet; only the vanilla items bound to '1' and '4' differ.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.SHADE_HELMET.get())
                .m_126127_('1', Items.f_41877_)
                .m_126127_('2', Items.f_42407_)
                .m_126127_('3', ItemRegistry.ARCANE_ESSENCE.get())
                .m_126127_('4', Items.f_41937_)
                .m_126130_(" 1 ")
                .m_126130_("121")
                .m_126130_("343")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_ESSENCE.get()), m_125977_(Items.f_42407_)).m_176498_(writer);

        // Same layout as the dune chestplate, with different vanilla items bound to '2' and '3'.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.SHADE_CHESTPLATE.get())
                .m_126127_('1', Items.f_42416_)
                .m_126127_('2', Items.f_41877_)
                .m_126127_('3', Items.f_41937_)
                .m_126127_('4', Items.f_42408_)//chestplate
                .m_126127_('5', ItemRegistry.ARCANE_ESSENCE.get())
                .m_126130_("121")
                .m_126130_("343")
                .m_126130_("525")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_ESSENCE.get()), m_125977_(Items.f_42407_)).m_176498_(writer);

        // Same layout as the dune leggings, with different vanilla items bound to '2' and '3'.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.SHADE_LEGGINGS.get())
                .m_126127_('1', Items.f_42454_)
                .m_126127_('2', Items.f_42417_)
                .m_126127_('3', Items.f_41937_)
                .m_126127_('4', Items.f_42462_)//leggings
                .m_126127_('5', ItemRegistry.ARCANE_ESSENCE.get())
                .m_126130_("121")
                .m_126130_("343")
                .m_126130_("5 5")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_ESSENCE.get()), m_125977_(Items.f_42462_)).m_176498_(writer);

        // Same layout as the dune boots; only the item bound to '1' differs. This is the last
        // chain, so the run ends once this recipe has been handed to writer.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, AEPItems.SHADE_BOOTS.get())
                .m_126127_('1', Items.f_41877_)
                .m_126127_('2', Items.f_42454_)
                .m_126127_('3', Items.f_42463_)//boots
                .m_126127_('4', ItemRegistry.ARCANE_ESSENCE.get())
                .m_126130_("1 1")
                .m_126130_("232")
                .m_126130_("4 4")
                .m_126132_(m_176602_(ItemRegistry.ARCANE_ESSENCE.get()), m_125977_(Items.f_42463_)).m_176498_(writer);
    }
}
