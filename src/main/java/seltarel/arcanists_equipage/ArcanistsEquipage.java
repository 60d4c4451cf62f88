/*
 * Mod entry point: the constructor hooks the item and creative-tab deferred registers, the setup,
 * tab-content and pack-finder listeners onto the mod bus, subscribes this instance to the game bus
 * and registers the server config. The pack finder offers a client resource pack stored inside the
 * mod file, and the mod's own tab lists every registered item. The id helpers build resource
 * locations in this mod's namespace or in another one.
 */
package seltarel.arcanists_equipage;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.resource.PathPackResources;

import seltarel.arcanists_equipage.common.registry.AEPItems;

import org.slf4j.Logger;

@Mod(ArcanistsEquipage.AEPID)
public class ArcanistsEquipage {
	public static final String AEPID = "arcanists_equipage";
	private static final Logger LOGGER = LogUtils.getLogger();
	
	/**
	 * For example, id("x") gives arcanists_equipage:x.
	 */
	public static ResourceLocation id(String id) {
		return id(AEPID, id);
	}

	public static ResourceLocation id(String modId, String id) {
		return ResourceLocation.fromNamespaceAndPath(modId, id);
	}

	public ArcanistsEquipage() {
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		
		// Register the Deferred Register to the mod event bus so items get registered
		AEPItems.register(modEventBus);
		// Register the Deferred Register to the mod event bus so tabs get registered
		TAB.register(modEventBus);
		
		modEventBus.addListener(this::commonSetup);		
		modEventBus.addListener(CreativeTabProperties::addCreative);
		modEventBus.addListener(this::addPackFinders);
		
		// Register ourselves for server and other game events we are interested in
		MinecraftForge.EVENT_BUS.register(this);
		
		// SERVER-type config is loaded per world; reading ServerConfig.SPEC here runs
		// ServerConfig's static initialiser, which builds the spec.
		ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ServerConfig.SPEC,"arcanists_equipage_armor_config.toml");		
	}

	private void commonSetup(final FMLCommonSetupEvent event) {

	}

	@SubscribeEvent
	public void onServerStarting(ServerStartingEvent event) {

	}
	
	public void addPackFinders(AddPackFindersEvent event) {
		LOGGER.debug("addPackFinders");
		try {
			// Data pack searches fall through without adding anything.
			if (event.getPackType() == PackType.CLIENT_RESOURCES) {
				addBuiltinPack(event, "elementus_arcane_textures", Component.m_237113_("Elementus: Arcane Textures"));			
			}
    	} catch (IOException e) {
    		// The failure is only logged, so loading continues without the pack.
    		LOGGER.error("Arcanist's Equipage (elementus_arcane) has failed to load Resource Pack");
    	}
	}
	
	private static void addBuiltinPack(AddPackFindersEvent event, String filename, Component displayName) throws IOException {
		// For elementus_arcane_textures the folder becomes resourcepacks/elementus_arcane_textures
		// and the id becomes builtin/resourcepacks/elementus_arcane_textures.
		filename = "resourcepacks/" + filename;
		String id = "builtin/" + filename;
		// The folder is resolved inside this mod's own file, and every pack resource built below
		// reads from this path.
		Path resourcePath = ModList.get().getModFileById(AEPID).getFile().findResource(filename);
		Pack pack = Pack.m_245429_(id, displayName, false, path -> new PathPackResources(path, true, resourcePath), PackType.CLIENT_RESOURCES, Pack.Position.TOP, PackSource.f_10528_);
		// Each call of this source gives the consumer the same Pack instance built above.
		event.addRepositorySource(packConsumer -> packConsumer.accept(pack));
	}
	
	/**
	 * It must be registered on the mod bus in the constructor, or MOD_TAB is never created.
	 */
	public static DeferredRegister<CreativeModeTab> TAB = DeferredRegister.create(Registries.f_279569_, AEPID);
	
	/**
	 * The contents resolve every AEPItems.ITEMS entry with get() and add it, so items registered
	 * there appear in this tab without edits here.
	 */
	public static final RegistryObject<CreativeModeTab> MOD_TAB = TAB.register("arcanists_equipage_tab",
			() -> CreativeModeTab.builder()
			.m_257737_(() -> new ItemStack(AEPItems.DIVINE_INGOT.get()))
			.m_257941_(Component.m_237115_("itemGroup.arcanists_equipage"))
			.m_257501_((parameters, output) -> AEPItems.ITEMS.getEntries().stream().map(RegistryObject::get).forEach(output::m_246326_))
			.m_257652_());
	
}
