// Stand-in for Forge's PathPackResources: a pack read from a folder (inside the mod file).
package net.minecraftforge.resource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class PathPackResources {
    private final Path source;

    public PathPackResources(String packId, boolean isBuiltin, Path source) {
        this.source = source;
    }

    /** The root file's stream, or null when the pack has no such file. */
    public InputStream getRootResource(String name) throws IOException {
        Path file = source.resolve(name);
        return Files.isRegularFile(file) ? Files.newInputStream(file) : null;
    }
}
