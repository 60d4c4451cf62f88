// Stand-in for Minecraft's registries (and Forge's IForgeRegistry view of them): holds what is
// registered, in registration order, and gives ids back.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    private Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>((ResourceKey<Registry<T>>) key));
    }

    public static <T> Registry<T> of(String name) {
        return of(ResourceKey.<T>createRegistryKey(new ResourceLocation(name)));
    }

    /**
     * Registration never closes here; the game freezes its built-in registries after loading, and
     * adding to a frozen one throws.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location);
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    public Optional<T> m_6612_(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    public ResourceKey<Registry<T>> getRegistryKey() {
        return key;
    }

    public Set<ResourceLocation> getKeys() {
        return byId.keySet();
    }
}
