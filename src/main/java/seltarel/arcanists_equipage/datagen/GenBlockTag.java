/*
 * Block tags for this mod. The mod has no blocks, so it adds no tag; DataGen hands its contents
 * getter on to the item tags.
 */
package seltarel.arcanists_equipage.datagen;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import seltarel.arcanists_equipage.ArcanistsEquipage;

import org.jetbrains.annotations.NotNull;

public class GenBlockTag extends BlockTagsProvider {
    public GenBlockTag(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, ArcanistsEquipage.AEPID, existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
    }
}
