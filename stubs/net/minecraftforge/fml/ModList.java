// Stand-in for Forge's ModList: each loaded mod's file, whose resources resolve inside it.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModFileInfo> files = new HashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    /**
     * Forge has no such method; it fills the list itself while loading mods.
     */
    public void add(String modId, Path root) {
        files.put(modId, new ModFileInfo(new ModFile(root)));
    }

    public ModFileInfo getModFileById(String modId) {
        return files.get(modId);
    }

    public record ModFileInfo(ModFile getFile) {
    }

    public record ModFile(Path root) {
        public Path findResource(String... path) {
            return root.resolve(String.join("/", path));
        }
    }
}
