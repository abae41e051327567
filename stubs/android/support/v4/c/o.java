// Stand-in for the support library's SimpleArrayMap (ProGuard name "o"), which no registry serves.
package android.support.v4.c;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Map that keeps insertion order and gives keys and values by index. */
public class o<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();
    private final List<K> keys = new ArrayList<>();

    /** Maps {@code key} to {@code value}, keeping the key's first place; returns the old value. */
    public V put(K key, V value) {
        if (!map.containsKey(key)) {
            keys.add(key);
        }
        return map.put(key, value);
    }

    /** Number of entries. */
    public int size() {
        return keys.size();
    }

    /** Whether there are no entries. */
    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /** Key at {@code index}, in insertion order. */
    public K b(int index) {
        return keys.get(index);
    }

    /** Value at {@code index}, matching {@link #b(int)}. */
    public V c(int index) {
        return map.get(keys.get(index));
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
