/*
 * Covers the server config in two ways. One test runs the server as a separate Java process
 * several times on the same game directory, editing the TOML file between starts and reading each
 * armour piece's printed modifiers. The other starts in-process and reloads the edited file while
 * running. Each test gets its own temporary directory.
 */
package seltarel.arcanists_equipage;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import seltarel.arcanists_equipage.common.registry.AEPItems;

/** The server config file, across starts (each its own server process) and while running. */
class ServerConfigTest {
    private static final String CONFIG = "world/serverconfig/arcanists_equipage_armor_config.toml";

    /** A dedicated server start through the launcher, ended at once; gives what it printed. */
    private static String serverStart(Path game) throws Exception {
        // The child reuses surefire's test class path when set, else this JVM's, so it loads the
        // same classes; it runs Launcher with server and the game directory.
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")), Launcher.class.getName(), "server", game.toString())
                .redirectErrorStream(true).start();
        // Closing stdin gives the child end-of-input at once.
        server.getOutputStream().close();
        // All output is read before waitFor, so a full pipe cannot stall the child; stderr is
        // merged in.
        String output = new String(server.getInputStream().readAllBytes());
        assertEquals(0, server.waitFor(), output);
        return output;
    }

    /** The report lines of one armour piece. */
    private static String piece(String output, String item) {
        String section = output.substring(output.indexOf("Armour arcanists_equipage:" + item + ":"));
        // Cuts from this piece's header to the next line starting with Armour; an item not found,
        // or the last piece in the output, makes substring throw.
        return section.substring(0, section.indexOf("\nArmour", 1));
    }

    private static void edit(Path file, String section, String from, String to) throws Exception {
        String toml = Files.readString(file);
        // Searches for from only after the set's header, so a key shared by several sets is
        // changed in the right one; if from is absent, at is -1 and substring throws.
        int at = toml.indexOf(from, toml.indexOf("[ArmorConfig." + section + "]"));
        Files.writeString(file, toml.substring(0, at) + to + toml.substring(at + from.length()));
    }

    @Test
    void aFreshWorldWritesEverySetAndEditsTakeEffectAtTheNextStart(@TempDir Path game) throws Exception {
        assertTrue(serverStart(game).contains("Config SERVER arcanists_equipage: "));
        Path file = game.resolve(CONFIG);
        for (String set : List.of("paladin", "dune", "shade", "adventurer", "frost_inferno"))
            assertTrue(Files.readString(file).contains("[ArmorConfig." + set + "]"), set);
        edit(file, "paladin", "holyPower = 0.04", "holyPower = 0.5");
        edit(file, "adventurer", "atkSpeedBoost = 0.025", "atkSpeedBoost = 0.3");
        edit(file, "dune", "armorValues = [2, 4, 6, 2]", "armorValues = [1, 2, 3, 4]");
        String output = serverStart(game);
        assertTrue(piece(output, "paladin_chestplate").contains("holy_spell_power \"Armor Holy Spell Power\" 0.5 MULTIPLY_BASE"), output);
        // The edited 0.3 prints as 0.30000001192092896, so this value passes through a float.
        assertTrue(piece(output, "adventurer_helmet").contains("attack_speed \"Armor Attack Speed Bonus\" 0.30000001192092896 MULTIPLY_BASE"), output);
        // [1, 2, 3, 4] gives the dune boots 1 and the dune helmet 4: the list runs boots first,
        // helmet last.
        assertTrue(piece(output, "dune_boots").contains("generic.armor \"Armor modifier\" 1.0 ADDITION"), output);
        assertTrue(piece(output, "dune_helmet").contains("generic.armor \"Armor modifier\" 4.0 ADDITION"), output);
        assertTrue(Files.readString(file).contains("holyPower = 0.5"));

        // Dune's three-entry list is not accepted: its pieces get [2, 4, 6, 2] again, chestplate 6
        // and boots 2.
        edit(file, "dune", "armorValues = [1, 2, 3, 4]", "armorValues = [9, 9, 9]");
        edit(file, "paladin", "armorValues = [3, 6, 8, 3]", "armorValues = [3, 6, 8, 3.5]");
        output = serverStart(game);
        assertTrue(piece(output, "paladin_helmet").contains("generic.armor \"Armor modifier\" 3.0 ADDITION"), output);
        assertTrue(piece(output, "dune_chestplate").contains("generic.armor \"Armor modifier\" 6.0 ADDITION"), output);
        assertTrue(piece(output, "dune_boots").contains("generic.armor \"Armor modifier\" 2.0 ADDITION"), output);
    }

    @Test
    void editingTheFileWhileRunningChangesTheStatsTheItemGives(@TempDir Path game) throws Exception {
        Launcher launcher = TestGame.start(Dist.DEDICATED_SERVER, game);
        ItemStack stack = new ItemStack(AEPItems.PALADIN_CHESTPLATE.get());
        String holy = "irons_spellbooks:holy_spell_power";
        assertEquals(0.04, TestGame.byAttribute(stack.m_41720_().getAttributeModifiers(EquipmentSlot.CHEST, stack)).get(holy).amount(), 1e-6);
        Path file = game.resolve(CONFIG);
        edit(file, "paladin", "holyPower = 0.04", "holyPower = 0.75");
        // Dates the file 5 s ahead so the reload sees it as changed even if the edit kept the old
        // timestamp.
        Files.setLastModifiedTime(file, FileTime.fromMillis(System.currentTimeMillis() + 5000));
        assertTrue(launcher.reloadChangedConfigs());
        // The same stack now reports 0.75, so the item reads the config on each query rather than
        // keeping the value it started with.
        assertEquals(0.75, TestGame.byAttribute(stack.m_41720_().getAttributeModifiers(EquipmentSlot.CHEST, stack)).get(holy).amount(), 1e-6);
    }
}
