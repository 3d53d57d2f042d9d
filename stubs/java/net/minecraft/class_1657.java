// Stand-in for Minecraft's Player (class_1657): a name, a level and the items in hand.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1657 extends class_1309 {
    protected final String name;
    private final class_1937 level;
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    /** A full inventory takes no item that the player touches. */
    public boolean inventoryFull;

    protected class_1657(class_1937 level, String name) {
        this.level = level;
        this.name = name;
    }

    public class_1937 method_73183() {
        return level;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.computeIfAbsent(hand, h -> new class_1799());
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    /**
     * The overlay flag is ignored; Minecraft shows such a message above the hotbar instead of in
     * chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        class_310.show(name, message.getString());
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    @Override
    public class_2561 method_5476() {
        return method_5477();
    }
}
