/*
 * Holds the item tag keys that data generation and other code refer to, built from a namespace and
 * a path through one shared factory.
 */
package seltarel.arcanists_equipage.datagen;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

import seltarel.arcanists_equipage.ArcanistsEquipage;

public class AEPTags {

    public static class Items {
        /**
         * Resolves to the curios:spellbook tag, which AEPItemTagGen fills with STOCKPILERS_DREAM.
         */
        public static final TagKey<Item> CURIOS_SPELLBOOK = modTag("curios", "spellbook");

        private static TagKey<Item> forgeTag(String path) {
            return modTag("forge", path);
        }

        @SuppressWarnings("SameParameterValue")
        private static TagKey<Item> arcanistEquipageTag(String path) {
            return modTag(ArcanistsEquipage.AEPID, path);
        }

        private static TagKey<Item> modTag(String namespace, String path) {
            return ItemTags.create(new ResourceLocation(namespace, path));
        }
    }
}
