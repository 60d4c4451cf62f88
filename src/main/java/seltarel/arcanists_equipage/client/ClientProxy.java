/*
 * Client-side proxy whose getArmorRenderProperties returns a new AEPArmorRenderProperties on each
 * call, so each caller gets its own renderer cache.
 */
package seltarel.arcanists_equipage.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

import seltarel.arcanists_equipage.ArcanistsEquipage;
import seltarel.arcanists_equipage.CommonProxy;

@Mod.EventBusSubscriber(modid = ArcanistsEquipage.AEPID, value = Dist.CLIENT)
public class ClientProxy extends CommonProxy {
    @Override
    public Object getArmorRenderProperties() {
        return new AEPArmorRenderProperties();
    }
}
