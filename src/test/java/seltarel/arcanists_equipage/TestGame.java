/*
 * Holds helpers shared by the game tests: one starts a launcher on a game directory, and the other
 * flattens an attribute multimap into a map keyed by attribute id.
 */
package seltarel.arcanists_equipage;

import com.google.common.collect.Multimap;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

/** Starts the mod in the stand-in launcher as the README's start does, and reads modifiers by attribute id. */
final class TestGame {
    static Launcher start(Dist dist, Path gameDir) throws Exception {
        Launcher launcher = new Launcher(dist, gameDir, new PrintStream(OutputStream.nullOutputStream()));
        launcher.startWorld();
        // Tabs and packs are built after the world starts; callers get a launcher with both steps
        // done.
        launcher.buildTabsAndPacks();
        return launcher;
    }

    static Map<String, AttributeModifier> byAttribute(Multimap<Attribute, AttributeModifier> modifiers) {
        // Collectors.toMap throws IllegalStateException if two modifiers share an attribute.
        return modifiers.entries().stream().collect(Collectors.toMap(e -> ForgeRegistries.ATTRIBUTES.getKey(e.getKey()).toString(), Map.Entry::getValue));
    }
}
