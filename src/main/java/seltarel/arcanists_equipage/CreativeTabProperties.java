/*
 * Slots this mod's items into vanilla creative tabs while their contents are built, placing each
 * one right after an existing anchor item instead of at the end. addCreative matches the tab key
 * and hands each pair to putAfter, which wraps both items in ItemStacks.
 */
package seltarel.arcanists_equipage;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;

import seltarel.arcanists_equipage.common.registry.AEPItems;

public class CreativeTabProperties {
	
	public static void addCreative(BuildCreativeModeTabContentsEvent event) {
		ResourceKey<CreativeModeTab> tab = event.getTabKey();
		MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = event.getEntries();
		
		if(tab == CreativeModeTabs.f_256797_) {//combat
			// Every insert goes directly after the same anchor, so later calls land in front of
			// earlier ones: after these four, the order is hammer, claymore, quill, steel
			// claymore.
			putAfter(entries, Items.f_42393_, AEPItems.ARCANE_STEEL_CLAYMORE);
			putAfter(entries, Items.f_42393_, AEPItems.CASTERS_QUILL);
			putAfter(entries, Items.f_42393_, AEPItems.ARCANE_CLAYMORE);
			putAfter(entries, Items.f_42393_, AEPItems.ARCANE_HAMMER);
			
			// Each set chains helmet to boots off its previous piece; because every helmet anchors
			// on one item, the last set added, adventurer, ends up first, followed by shade, dune
			// and paladin.
			putAfter(entries, Items.f_42483_, AEPItems.PALADIN_HELMET);
			putAfter(entries, AEPItems.PALADIN_HELMET.get(), AEPItems.PALADIN_CHESTPLATE);
			putAfter(entries, AEPItems.PALADIN_CHESTPLATE.get(), AEPItems.PALADIN_LEGGINGS);
			putAfter(entries, AEPItems.PALADIN_LEGGINGS.get(), AEPItems.PALADIN_BOOTS);
			
			putAfter(entries, Items.f_42483_, AEPItems.DUNE_HELMET);
			putAfter(entries, AEPItems.DUNE_HELMET.get(), AEPItems.DUNE_CHESTPLATE);
			putAfter(entries, AEPItems.DUNE_CHESTPLATE.get(), AEPItems.DUNE_LEGGINGS);
			putAfter(entries, AEPItems.DUNE_LEGGINGS.get(), AEPItems.DUNE_BOOTS);
			
			putAfter(entries, Items.f_42483_, AEPItems.SHADE_HELMET);
			putAfter(entries, AEPItems.SHADE_HELMET.get(), AEPItems.SHADE_CHESTPLATE);
			putAfter(entries, AEPItems.SHADE_CHESTPLATE.get(), AEPItems.SHADE_LEGGINGS);
			putAfter(entries, AEPItems.SHADE_LEGGINGS.get(), AEPItems.SHADE_BOOTS);
			
			putAfter(entries, Items.f_42483_, AEPItems.ADVENTURER_HELMET);
			putAfter(entries, AEPItems.ADVENTURER_HELMET.get(), AEPItems.ADVENTURER_CHESTPLATE);
			putAfter(entries, AEPItems.ADVENTURER_CHESTPLATE.get(), AEPItems.ADVENTURER_LEGGINGS);
			putAfter(entries, AEPItems.ADVENTURER_LEGGINGS.get(), AEPItems.ADVENTURER_BOOTS);
			
			// It is inserted last against the first anchor, so it sits right after that anchor,
			// ahead of the hammer.
			putAfter(entries, Items.f_42393_, AEPItems.STOCKPILERS_DREAM);
		}
		if(tab == CreativeModeTabs.f_256968_) {//ingredients
			putAfter(entries, Items.f_42418_, AEPItems.DIVINE_INGOT);
		}
		if(tab == CreativeModeTabs.f_256869_) {//tools and utilities
			putAfter(entries, Items.f_42397_, AEPItems.ARCANE_HAMMER);
		}
	}

	/**
	 * Both stacks are count-one ItemStacks, and the new entry is shown both in the tab and in
	 * search. The supplier is resolved only here, when a matched tab is built.
	 */
	private static void putAfter(MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries, Item after, Supplier<? extends ItemLike> supplier) {
		entries.putAfter(new ItemStack(after), new ItemStack(supplier.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
	}

}
