/*
 * Handles Forge's missing-mappings event for items saved under the elementus_arcane namespace, so
 * that saved worlds load those items as arcanists_equipage items. A fixed static table maps each
 * old id string to a new id. The handler walks the event's missing item mappings for that
 * namespace. It remaps each one found in the table to the matching registered item and marks every
 * other one as ignored.
 */
package seltarel.arcanists_equipage.events;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.MissingMappingsEvent;

@Mod.EventBusSubscriber
public class ForgeEvents {
    /**
     * Keys are full old ids in namespace:path form, matched against mapping.getKey().toString(),
     * and each value must parse as a resource location. The table is filled once in the static
     * block and only read afterwards.
     */
    private static final Map<String, String> REMAP = new HashMap<>();
    static {
        REMAP.put("elementus_arcane:divine_ingot", "arcanists_equipage:divine_ingot");
        REMAP.put("elementus_arcane:arcane_claymore", "arcanists_equipage:arcane_claymore");
        // The only entry whose path changes: quill becomes casters_quill.
        REMAP.put("elementus_arcane:quill", "arcanists_equipage:casters_quill");
        REMAP.put("elementus_arcane:arcane_steel_claymore", "arcanists_equipage:arcane_steel_claymore");
        REMAP.put("elementus_arcane:adventurer_helmet", "arcanists_equipage:adventurer_helmet");
        REMAP.put("elementus_arcane:adventurer_chestplate", "arcanists_equipage:adventurer_chestplate");
        REMAP.put("elementus_arcane:adventurer_leggings", "arcanists_equipage:adventurer_leggings");
        REMAP.put("elementus_arcane:adventurer_boots", "arcanists_equipage:adventurer_boots");
        REMAP.put("elementus_arcane:paladin_helmet", "arcanists_equipage:paladin_helmet");
        REMAP.put("elementus_arcane:paladin_chestplate", "arcanists_equipage:paladin_chestplate");
        REMAP.put("elementus_arcane:paladin_leggings", "arcanists_equipage:paladin_leggings");
        REMAP.put("elementus_arcane:paladin_boots", "arcanists_equipage:paladin_boots");
        REMAP.put("elementus_arcane:dune_helmet", "arcanists_equipage:dune_helmet");
        REMAP.put("elementus_arcane:dune_chestplate", "arcanists_equipage:dune_chestplate");
        REMAP.put("elementus_arcane:dune_leggings", "arcanists_equipage:dune_leggings");
        REMAP.put("elementus_arcane:dune_boots", "arcanists_equipage:dune_boots");
        REMAP.put("elementus_arcane:shade_helmet", "arcanists_equipage:shade_helmet");
        REMAP.put("elementus_arcane:shade_chestplate", "arcanists_equipage:shade_chestplate");
        REMAP.put("elementus_arcane:shade_leggings", "arcanists_equipage:shade_leggings");
        REMAP.put("elementus_arcane:shade_boots", "arcanists_equipage:shade_boots");
    }

    @SubscribeEvent
    public static void onRemapItems(MissingMappingsEvent event) {
        for (MissingMappingsEvent.Mapping<Item> mapping : event.getMappings(ForgeRegistries.ITEMS.getRegistryKey(), "elementus_arcane")) {
            // Example: a saved elementus_arcane:quill yields arcanists_equipage:casters_quill,
            // while an id not in the table yields null.
            String target = REMAP.get(mapping.getKey().toString());
            if (target != null) {
                Optional<Item> optionalItem = BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(target));
                // If the Optional is empty, the mapping gets neither remap nor ignore and keeps
                // its default action.
                optionalItem.ifPresent(mapping::remap);
            } else {
                // Every old item absent from the table is marked ignored, so Forge discards it
                // instead of reporting it as missing.
                mapping.ignore();
            }
        }
    }
}
