// Stand-in for the game's client launcher: boots the loader, starts the integrated server with the
// players named as arguments (the first is this client's, Dev by default), then plays the lines
// typed on standard input, as README.md lists them.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class Main {
    public static void main(String[] args) throws Exception {
        FabricLoader.boot();
        // The game's classes are first named in Game, so they load after the boot, with the mixins.
        Game.run(args.length > 0 ? args : new String[] {"Dev"});
    }

    static class Game {
        static void run(String[] players) throws IOException {
            class_310 client = class_310.start(players);
            class_3222 player = client.server.method_3760().method_14566(players[0]);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            // Lines come from standard input until it ends, whereas the game's launcher reads its
            // options, such as the user name, from command-line flags.
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (line.startsWith("/")) {
                    client.field_1724.field_3944.method_45730(line.substring(1));
                    continue;
                }
                String[] words = line.trim().split(" ", 2);
                String rest = words.length > 1 ? words[1] : "";
                switch (words[0]) {
                    case "hold" -> {
                        // For "hold use say hi" the kind is use and the command is say hi; with no
                        // space in rest, indexOf gives -1, so the whole rest serves as both kind
                        // and command.
                        class_1799 stack = item(rest.split(" ", 2)[0], rest.substring(rest.indexOf(' ') + 1));
                        player.method_6122(class_1268.field_5808, stack);
                        client.field_1724.method_6122(class_1268.field_5808, stack);
                    }
                    case "use" -> System.out.println("use: " + player.method_5998(class_1268.field_5808)
                            .method_7913(player.method_73183(), player, class_1268.field_5808));
                    case "attack" -> client.press(client.field_1690.field_1886);
                    case "drop" -> client.press(client.field_1690.field_1869);
                    case "pickup" -> new class_1542(item("pickup", rest), 0).method_5694(player);
                    case "die" -> player.method_6078();
                    case "advancement" -> player.award(rest);
                    case "title" -> client.field_1705.method_34004(class_2561.method_43470(rest));
                    case "subtitle" -> client.field_1705.method_34002(class_2561.method_43470(rest));
                    case "actionbar" -> client.field_1705.method_1758(class_2561.method_43470(rest), false);
                    case "render" -> System.out.println("drawn: "
                            + String.join(", ", client.render(rest.isEmpty() ? 1 : Integer.parseInt(rest)).drawn));
                    case "click" -> {
                        client.method_1507(new class_437(class_2561.method_43470("Chat")));
                        client.field_1755.handleComponentClicked(new class_2583(new class_2558(class_2558.class_2559.RUN_COMMAND, rest)));
                    }
                    default -> System.out.println("Unknown line: " + line);
                }
            }
        }

        /** An item whose xdp_<kind>_function component, found in the registry by that id, holds the command. */
        @SuppressWarnings("unchecked")
        static class_1799 item(String kind, String command) {
            class_1799 stack = new class_1799();
            stack.method_57379((class_9331<String>) class_7923.field_49658.method_10223("xdp_" + kind + "_function"), command);
            return stack;
        }
    }
}
