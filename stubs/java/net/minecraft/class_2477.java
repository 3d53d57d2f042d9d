// Stand-in for Minecraft's Language (class_2477): the English texts that the host shows.
package net.minecraft;

import java.util.Map;

public class class_2477 {
    private static final class_2477 INSTANCE = new class_2477();
    /**
     * Only these five keys are known; Minecraft loads the whole language file.
     */
    private final Map<String, String> texts = Map.of(
            "multiplayer.disconnect.kicked", "Kicked by an operator",
            "commands.kick.success", "Kicked %s: %s",
            "death.attack.generic", "%1$s died",
            "chat.type.advancement.task", "%s has made the advancement %s",
            "advancements.toast.task", "Advancement Made!");

    public static class_2477 getInstance() {
        return INSTANCE;
    }

    /** The text of a key, or the key itself. */
    public String method_48307(String key) {
        return texts.getOrDefault(key, key);
    }
}
