/*
 * Writes the mod's item tags, adding the Stockpiler's Dream spell book to the curios spellbook tag
 * so that tag includes it.
 */
package seltarel.arcanists_equipage.datagen;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

import seltarel.arcanists_equipage.ArcanistsEquipage;
import seltarel.arcanists_equipage.common.registry.AEPItems;

import org.jetbrains.annotations.NotNull;

public class AEPItemTagGen extends ItemTagsProvider {

    public AEPItemTagGen(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(packOutput, lookupProvider, blockTags, ArcanistsEquipage.AEPID, existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        // The RegistryObject is resolved here at data-generation time, after item registration, so
        // calling get() returns the built spell book.
        m_206424_(AEPTags.Items.CURIOS_SPELLBOOK)
                .m_255245_(AEPItems.STOCKPILERS_DREAM.get());
    }
}
