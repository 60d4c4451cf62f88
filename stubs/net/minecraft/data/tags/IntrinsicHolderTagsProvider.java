// Stand-in for Minecraft's IntrinsicHolderTagsProvider: tags that take registered objects directly.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    /**
     * Takes the registry itself, whereas the game's constructor takes a registry key plus a
     * function that gives each object's key.
     */
    protected IntrinsicHolderTagsProvider(PackOutput output, Registry<T> registry, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, registry, lookupProvider);
    }

    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) {
        return new IntrinsicTagAppender<>(registry, builders.computeIfAbsent(tag.location(), key -> new JsonArray()));
    }

    public record IntrinsicTagAppender<T>(Registry<T> registry, JsonArray values) {
        public IntrinsicTagAppender<T> m_255245_(T value) {
            values.add(registry.getKey(value).toString());
            return this;
        }
    }
}
