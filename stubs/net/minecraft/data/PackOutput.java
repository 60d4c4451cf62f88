// Stand-in for Minecraft's PackOutput: the output folder, and a JSON writer that records each file.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class PackOutput {
    private final Path outputFolder;
    public final List<Path> written = new ArrayList<>();

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public void writeJson(String relativePath, JsonElement json) throws IOException {
        Path file = outputFolder.resolve(relativePath);
        Files.createDirectories(file.getParent());
        // Keeps keys in insertion order and rewrites every file; the game's saveStable sorts keys
        // and skips files whose hash is unchanged.
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n");
        written.add(file);
    }
}
