// Stand-in for Minecraft's Pack: readMetaAndCreate reads pack.mcmeta and gives null without it.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.resource.PathPackResources;

public record Pack(String id, Component title, boolean required, PackType type, Position position, PackSource source, String description) {

    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position position, PackSource source) {
        try (InputStream in = resources.open(id).getRootResource("pack.mcmeta")) {
            if (in == null) return null;
            JsonObject pack = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("pack");
            JsonElement description = pack.get("description");
            // A non-string description is kept as its raw JSON text here; Minecraft parses it into
            // a text component.
            return new Pack(id, title, required, type, position, source, description.isJsonPrimitive() ? description.getAsString() : description.toString());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public interface ResourcesSupplier {
        PathPackResources open(String id);
    }

    public enum Position {
        TOP, BOTTOM
    }
}
