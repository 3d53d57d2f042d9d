// Stand-in for Minecraft's CommandSourceStack (class_2168): who runs a command, and where its answers go.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    final MinecraftServer server;
    private final class_3222 player;

    /** A null player is the server console. */
    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public class_3222 method_44023() {
        return player;
    }

    /**
     * Whether the source has this operator level: the console and the owner of the integrated
     * server (the local player) have them all, the other players none.
     */
    public boolean method_9259(int level) {
        // Minecraft checks the source's stored operator level, while here other players have only
        // level 0.
        return player == null || player.isLocal() || level <= 0;
    }

    /**
     * broadcastToOps is ignored here; Minecraft also tells the other operators.
     */
    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        send(message.get());
    }

    public void method_9213(class_2561 message) {
        send(message);
    }

    private void send(class_2561 message) {
        if (player != null) {
            player.method_64398(message);
        } else {
            class_310.show("Server", message.getString());
        }
    }
}
