// Stand-in for Minecraft's KeyMapping (class_304): whether a key is down.
package net.minecraft;

public class class_304 {
    private boolean down;

    public boolean method_1434() {
        return down;
    }

    public void method_23481(boolean down) {
        this.down = down;
    }
}
