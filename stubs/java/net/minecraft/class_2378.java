// Stand-in for Minecraft's Registry (class_2378): values by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<String, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10226(class_2378<V> registry, String id, T value) {
        // Ids are kept as given, where the game parses them into namespaced identifiers.
        if (registry.entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        return value;
    }

    public T method_10223(String id) {
        return entries.get(id);
    }
}
