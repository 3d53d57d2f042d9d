// Stand-in for Minecraft's client (class_310): its player, level, options, HUD and screen, with the
// integrated server that it starts. What the game shows a player is printed and kept in LOG.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    public static final List<String> LOG = new ArrayList<>();
    private static class_310 instance;
    public final MinecraftServer server = new MinecraftServer();
    public final class_638 field_1687 = new class_638();
    public final class_315 field_1690 = new class_315();
    public final class_329 field_1705 = new class_329();
    public class_746 field_1724;
    public class_437 field_1755;

    public static class_310 method_1551() {
        return instance;
    }

    /** Starts the integrated server with these players, the first of them this client's, and builds the commands. */
    public static class_310 start(String... players) {
        class_310 client = new class_310();
        for (String name : players) {
            client.server.method_3760().method_14571().add(new class_3222(client.server, name));
        }
        client.field_1724 = new class_746(client.field_1687, players[0], new class_634(client.server, players[0]));
        instance = client;
        CommandRegistrationCallback.EVENT.invoker().register(client.server.method_3734().method_9235(), null, class_2170.class_5364.field_25421);
        ClientCommandRegistrationCallback.EVENT.invoker().register(client.field_1724.field_3944.clientCommands, null);
        return client;
    }

    public static void show(String player, String line) {
        String shown = "[" + player + "] " + line;
        System.out.println(shown);
        LOG.add(shown);
    }

    /** Handles the keys pressed since the last tick. */
    public void method_1508() {
    }

    /** The key is down for one tick, then up for the next. */
    public void press(class_304 key) {
        key.method_23481(true);
        // The key handler has an empty body in this stub; Minecraft's acts on the pressed keys.
        method_1508();
        key.method_23481(false);
        method_1508();
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.field_22787 = this;
            show(field_1724.name, "screen: " + screen.method_25440().getString());
        }
    }

    public void execute(Runnable task) {
        // Runs at once on the caller's thread; Minecraft queues a task sent from another thread.
        task.run();
    }

    /** Draws the HUD this many times; gives the last frame. */
    public class_332 render(int frames) {
        class_332 graphics = new class_332();
        for (int i = 0; i < frames; i++) {
            graphics = new class_332();
            field_1705.method_1753(graphics, new class_9779() { });
        }
        return graphics;
    }
}
