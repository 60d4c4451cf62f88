/*
 * Default proxy for non-client sides: client init does nothing and armor render properties are
 * null.
 */
package seltarel.arcanists_equipage;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ArcanistsEquipage.AEPID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonProxy {
	public void clientInit() {}
	
	public Object getArmorRenderProperties() {
		return null;
	}
}
