// Stand-in for Minecraft's ServerPlayer (class_3222): a player on the integrated server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    final MinecraftServer server;

    public class_3222(MinecraftServer server, String name) {
        super(server.level, name);
        this.server = server;
    }

    public class_2168 method_64396() {
        return new class_2168(server, this);
    }

    public void method_64398(class_2561 message) {
        method_7353(message, false);
    }

    /** Dies: the death message of its combat tracker goes to every player. */
    public void method_6078() {
        // Only the death message; Minecraft also drops items and obeys the showDeathMessages rule.
        server.method_3760().method_43514(method_6066().method_5548(), false);
    }

    /** Makes an advancement: the chat line goes to every player, and this player's client shows a toast. */
    public void award(String title) {
        class_2561 advancement = class_2561.method_43470(title);
        server.method_3760().method_43514(class_2561.method_43469("chat.type.advancement.task", method_5476(), advancement), false);
        if (isLocal()) {
            class_310.show(name, "toast: " + class_2561.method_43471("advancements.toast.task").getString() + " / " + title);
        }
    }

    /** Whether this is the player of the client that runs here. */
    public boolean isLocal() {
        class_310 client = class_310.method_1551();
        return client != null && client.field_1724 != null && client.field_1724.name.equals(name);
    }
}
