// Stand-in for Minecraft's ClickEvent (class_2558): what clicking a chat text does.
package net.minecraft;

public class class_2558 {
    private final class_2559 action;
    final String value;

    public class_2558(class_2559 action, String value) {
        this.action = action;
        this.value = value;
    }

    public class_2559 getAction() {
        return action;
    }

    /**
     * Only three of Minecraft's click actions.
     */
    public enum class_2559 {
        OPEN_URL,
        RUN_COMMAND,
        SUGGEST_COMMAND
    }
}
