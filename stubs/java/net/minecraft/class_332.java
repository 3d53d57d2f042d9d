// Stand-in for Minecraft's GuiGraphics (class_332): records the name of each element drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void draw(String element) {
        drawn.add(element);
    }
}
