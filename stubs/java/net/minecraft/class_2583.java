// Stand-in for Minecraft's Style (class_2583): here only a text's click event.
package net.minecraft;

public class class_2583 {
    private final class_2558 clickEvent;

    public class_2583(class_2558 clickEvent) {
        this.clickEvent = clickEvent;
    }

    public class_2558 method_10970() {
        return clickEvent;
    }
}
