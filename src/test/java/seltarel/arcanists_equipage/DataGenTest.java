/*
 * Runs the launcher once in data mode into a temporary directory, then reads back the JSON it
 * wrote and checks item models, English names, crafting and smithing recipes, and tags. The run
 * must come first, because json only reads files already on disk.
 */
package seltarel.arcanists_equipage;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The launcher's data mode. */
class DataGenTest {
    @TempDir
    static Path out;

    /**
     * A path that was not written makes Files.readString throw NoSuchFileException; a file whose
     * top level is not an object makes getAsJsonObject throw.
     */
    private static JsonObject json(String path) throws Exception {
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    @Test
    void dataRunWritesModelsLangRecipesAndTags() throws Exception {
        // No game directory is given and output is discarded. The relative resources path resolves
        // against the working directory, so the test must run from the project root.
        new Launcher(Dist.DEDICATED_SERVER, null, new PrintStream(OutputStream.nullOutputStream())).runData(out, Path.of("src/main/resources"));
        String models = "assets/arcanists_equipage/models/item/";
        JsonObject ingot = json(models + "divine_ingot.json");
        assertEquals("minecraft:item/generated", ingot.get("parent").getAsString());
        assertEquals("arcanists_equipage:item/divine_ingot", ingot.getAsJsonObject("textures").get("layer0").getAsString());
        JsonObject hammer = json(models + "arcane_hammer.json");
        // The hammer uses separate transforms: its handheld model in the hand and its own gui
        // model in inventories. The handheld model takes hammer_model as its parent.
        assertEquals("forge:separate_transforms", hammer.get("loader").getAsString());
        assertEquals("arcanists_equipage:item/arcane_hammer_handheld", hammer.getAsJsonObject("base").get("parent").getAsString());
        assertEquals("arcanists_equipage:item/arcane_hammer_gui", hammer.getAsJsonObject("perspectives").getAsJsonObject("gui").get("parent").getAsString());
        assertEquals("arcanists_equipage:item/hammer_model", json(models + "arcane_hammer_handheld.json").get("parent").getAsString());
        assertEquals("arcanists_equipage:item/arcane_hammer_gui", json(models + "arcane_hammer_gui.json").getAsJsonObject("textures").get("layer0").getAsString());

        JsonObject lang = json("assets/arcanists_equipage/lang/en_us.json");
        assertEquals("Arcanist's Equipage", lang.get("itemGroup.arcanists_equipage").getAsString());
        assertEquals("Arcane Shield", lang.get("item.arcanists_equipage.arcane_shield").getAsString());

        String recipes = "data/arcanists_equipage/recipes/";
        JsonObject divine = json(recipes + "divine_ingot.json");
        assertEquals("minecraft:crafting_shapeless", divine.get("type").getAsString());
        assertEquals(9, divine.getAsJsonArray("ingredients").size());
        // Nine shapeless ingredients; the first is matched by the iron ingot tag, not by a single
        // item.
        assertEquals("forge:ingots/iron", divine.getAsJsonArray("ingredients").get(0).getAsJsonObject().get("tag").getAsString());
        JsonObject claymore = json(recipes + "arcane_claymore.json");
        assertEquals("minecraft:crafting_shaped", claymore.get("type").getAsString());
        // Digits are key characters; "1" at the top centre maps to the arcane ingot.
        assertEquals("[\" 1 \",\"232\",\"242\"]", claymore.get("pattern").toString());
        assertEquals("irons_spellbooks:arcane_ingot", claymore.getAsJsonObject("key").getAsJsonObject("1").get("item").getAsString());
        // The smithing recipe is written under the minecraft namespace, not the mod's.
        JsonObject smithing = json("data/minecraft/recipes/arcane_steel_claymore_smithing.json");
        assertEquals("minecraft:smithing_transform", smithing.get("type").getAsString());
        assertEquals("arcanists_equipage:arcane_steel_claymore", smithing.getAsJsonObject("result").get("item").getAsString());

        assertEquals("[\"arcanists_equipage:stockpilers_dream\"]", json("data/curios/tags/items/spellbook.json").get("values").toString());
        // GenBlockTag adds no tags, so no block tag folder appears.
        assertFalse(Files.exists(out.resolve("data/arcanists_equipage/tags/blocks")));
    }
}
