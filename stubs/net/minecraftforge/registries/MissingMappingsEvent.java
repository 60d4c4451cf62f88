// Stand-in for Forge's MissingMappingsEvent: the saved ids that a registry lacks, to remap or ignore.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class MissingMappingsEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final List<Mapping<?>> mappings;

    public MissingMappingsEvent(ResourceKey<? extends Registry<?>> registryKey, List<Mapping<?>> mappings) {
        this.registryKey = registryKey;
        this.mappings = mappings;
    }

    @SuppressWarnings("unchecked")
    public <T> List<Mapping<T>> getMappings(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        if (registryKey != this.registryKey) return List.of();
        return mappings.stream().filter(mapping -> mapping.getKey().namespace.equals(namespace)).map(mapping -> (Mapping<T>) mapping).toList();
    }

    public static class Mapping<T> {
        private final ResourceLocation key;
        /**
         * Actions are plain strings here, where Forge uses an Action enum and also offers warn and
         * fail.
         */
        public String action = "DEFAULT";
        public T target;

        public Mapping(ResourceLocation key) {
            this.key = key;
        }

        public ResourceLocation getKey() {
            return key;
        }

        public void remap(T target) {
            this.action = "REMAP";
            this.target = target;
        }

        public void ignore() {
            this.action = "IGNORE";
        }
    }
}
