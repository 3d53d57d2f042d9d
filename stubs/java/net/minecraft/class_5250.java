// Stand-in for Minecraft's MutableComponent (class_5250): a literal or translatable text with appended parts.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    /** A translatable text is looked up each time, so a change of language shows at once. */
    @Override
    public String getString() {
        StringBuilder result = new StringBuilder(key == null ? text : translate());
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }

    private String translate() {
        String format = class_2477.getInstance().method_48307(key);
        Object[] strings = Arrays.stream(args).map(arg -> arg instanceof class_2561 c ? c.getString() : String.valueOf(arg)).toArray();
        try {
            return String.format(format, strings);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
