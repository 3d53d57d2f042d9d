// Stand-in for Minecraft's ClientPacketListener (class_634): the client's connection to the server.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.server.MinecraftServer;

public class class_634 {
    /** The client-side commands; a line that they cannot parse goes to the server. */
    public final CommandDispatcher<FabricClientCommandSource> clientCommands = new CommandDispatcher<>();
    private final MinecraftServer server;
    private final String name;

    public class_634(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public class_3222 serverPlayer() {
        return server.method_3760().method_14566(name);
    }

    /** Sends a command typed without its slash. */
    public void method_45730(String command) {
        CommandContext<FabricClientCommandSource> parsed;
        try {
            parsed = clientCommands.parse(command, new FabricClientCommandSource() { });
        } catch (CommandSyntaxException e) {
            class_3222 player = serverPlayer();
            if (player == null) {
                class_310.show(name, "not connected");
                return;
            }
            server.execute(() -> server.method_3734().method_44252(player.method_64396(), "/" + command));
            return;
        }
        try {
            parsed.getCommand().run(parsed);
        } catch (CommandSyntaxException e) {
            class_310.show(name, e.getMessage());
        }
    }
}
