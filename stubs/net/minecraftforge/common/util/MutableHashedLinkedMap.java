// Stand-in for Forge's MutableHashedLinkedMap: an ordered map whose keys match by a given rule (the
// creative tab's matches stacks by item); putAfter moves or inserts a key directly after another.
package net.minecraftforge.common.util;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();
    private final BiPredicate<K, K> sameKey;

    public MutableHashedLinkedMap(BiPredicate<K, K> sameKey) {
        this.sameKey = sameKey;
    }

    private int indexOf(K key) {
        for (int i = 0; i < entries.size(); i++)
            if (sameKey.test(entries.get(i).getKey(), key)) return i;
        return -1;
    }

    public void put(K key, V value) {
        remove(key);
        entries.add(new AbstractMap.SimpleEntry<>(key, value));
    }

    public void putAfter(K after, K key, V value) {
        remove(key);
        int index = indexOf(after);
        if (index < 0) put(key, value);
        else entries.add(index + 1, new AbstractMap.SimpleEntry<>(key, value));
    }

    public void remove(K key) {
        int index = indexOf(key);
        if (index >= 0) entries.remove(index);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return entries.iterator();
    }
}
