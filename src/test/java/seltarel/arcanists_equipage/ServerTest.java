/*
 * Writes world/items.txt before starting a dedicated server, with one vanilla id, two old ids that
 * have new items, one old id with none and another mod's id. The tests then check the server-side
 * proxy and how the missing ids were handled.
 */
package seltarel.arcanists_equipage;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.MissingMappingsEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import seltarel.arcanists_equipage.common.registry.AEPItems;

/** A dedicated server whose world still holds old item ids. */
class ServerTest {
    @TempDir
    static Path game;
    static Launcher launcher;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(game.resolve("world"));
        // Written before start so the server finds these ids at load.
        Files.write(game.resolve("world/items.txt"), List.of("minecraft:stick", "elementus_arcane:quill", "elementus_arcane:paladin_boots",
                "elementus_arcane:old_thing", "othermod:widget"));
        launcher = TestGame.start(Dist.DEDICATED_SERVER, game);
    }

    @Test
    void serverLoadsWithTheCommonProxyAndNoClientClass() throws Exception {
        assertEquals(CommonProxy.class, AEClient.PROXY.getClass());
        // On the server, every mod item gets only the default client extensions.
        AEPItems.ITEMS.getEntries().forEach(item -> assertSame(IClientItemExtensions.DEFAULT, IClientItemExtensions.of(item.get())));
        assertTrue(launcher.tabContents.isEmpty());
        // findLoadedClass is protected, so reflection is used; it reports a class only if it is
        // already loaded, without loading it as Class.forName would.
        Method findLoadedClass = ClassLoader.class.getDeclaredMethod("findLoadedClass", String.class);
        findLoadedClass.setAccessible(true);
        for (String name : List.of("ClientProxy", "AEPArmorRenderProperties", "AEPArmorRenderer", "geoArmorModels.AEPGeoArmorModel"))
            assertNull(findLoadedClass.invoke(ServerTest.class.getClassLoader(), "seltarel.arcanists_equipage.client." + name), name);
    }

    @Test
    void oldIdsAreRemappedOrIgnoredAndOtherModsLeftAlone() throws Exception {
        Map<String, MissingMappingsEvent.Mapping<?>> mappings = launcher.missingMappings.stream().collect(Collectors.toMap(m -> m.getKey().toString(), m -> m));
        // Four entries: the vanilla stick is not missing.
        assertEquals(4, mappings.size());
        assertSame(AEPItems.CASTERS_QUILL.get(), mappings.get("elementus_arcane:quill").target);
        assertSame(AEPItems.PALADIN_BOOTS.get(), mappings.get("elementus_arcane:paladin_boots").target);
        assertEquals("IGNORE", mappings.get("elementus_arcane:old_thing").action);
        // An id from another namespace is left with the DEFAULT action.
        assertEquals("DEFAULT", mappings.get("othermod:widget").action);
        // The file is rewritten: remapped ids take their new names, the ignored id is dropped and
        // the rest stay in order.
        assertEquals(List.of("minecraft:stick", "arcanists_equipage:casters_quill", "arcanists_equipage:paladin_boots", "othermod:widget"),
                Files.readAllLines(game.resolve("world/items.txt")));
    }
}
