// Stand-in for Minecraft's ItemStack (class_1799): an item with data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        // An unset component gives null here; Minecraft falls back to the item's default
        // components.
        return (T) components.get(type);
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    /** The item has no use of its own. */
    public class_1269 method_7913(class_1937 level, class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }
}
