// Stand-in for Forge's ExistingFileHelper: a file exists when it is in the mod's resources folder or
// has been generated in this run; minecraft's own files count as present.
package net.minecraftforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

public class ExistingFileHelper {
    public record ResourceType(PackType packType, String suffix, String prefix) {
    }

    private final Path resources;
    private final Set<String> generated = new HashSet<>();

    public ExistingFileHelper(Path resources) {
        this.resources = resources;
    }

    private static String path(ResourceLocation location, ResourceType type) {
        String root = type.packType() == PackType.CLIENT_RESOURCES ? "assets/" : "data/";
        return root + location.namespace + "/" + type.prefix() + "/" + location.path + type.suffix();
    }

    public boolean exists(ResourceLocation location, ResourceType type) {
        return location.namespace.equals("minecraft") || generated.contains(path(location, type)) || Files.exists(resources.resolve(path(location, type)));
    }

    public void trackGenerated(ResourceLocation location, ResourceType type) {
        generated.add(path(location, type));
    }
}
