/*
 * Hooks into the mod bus's data-gather event and registers every generator. Model and language
 * providers run only for client output; recipe and tag providers run only for server output.
 */
package seltarel.arcanists_equipage.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import seltarel.arcanists_equipage.ArcanistsEquipage;

@Mod.EventBusSubscriber(modid = ArcanistsEquipage.AEPID, bus=Mod.EventBusSubscriber.Bus.MOD)
public class DataGen {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator gen = event.getGenerator();
        PackOutput output = gen.getPackOutput();
        ExistingFileHelper helper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        gen.addProvider(event.includeClient(), new AEPItemModelGen(output, ArcanistsEquipage.AEPID, helper));
        gen.addProvider(event.includeClient(), new AEPLangGen(output, ArcanistsEquipage.AEPID, "en_us"));
        gen.addProvider(event.includeServer(), new RecipeGen(output));
        // The block-tag provider is created and kept first because the item-tag provider needs a
        // value obtained from it. Removing this provider, or adding it after the item-tag
        // provider, would break that hand-off.
        GenBlockTag blockTag = gen.addProvider(event.includeServer(), new GenBlockTag(output, lookupProvider, helper));
        gen.addProvider(event.includeServer(), new AEPItemTagGen(output, lookupProvider, blockTag.m_274426_(), helper));
    }
}
