/*
 * Picks a side-specific proxy once, at class load, and forwards the client setup event to it, so
 * client-only initialisation runs through that proxy.
 */
package seltarel.arcanists_equipage;

import java.io.Serializable;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import seltarel.arcanists_equipage.client.ClientProxy;

@Mod.EventBusSubscriber(modid = ArcanistsEquipage.AEPID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AEClient {
	/**
	 * ClientProxy is constructed only on a physical client and CommonProxy everywhere else, which
	 * keeps client classes off the server.
	 */
	public static CommonProxy PROXY = DistExecutor.safeRunForDist(
			() -> (DistExecutor.SafeSupplier<CommonProxy> & Serializable) ClientProxy::new, 
			() -> (DistExecutor.SafeSupplier<CommonProxy> & Serializable) CommonProxy::new);
	
	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent event) {
		PROXY.clientInit();
	}
}
