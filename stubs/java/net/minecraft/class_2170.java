// Stand-in for Minecraft's Commands (class_2170): the server's command dispatcher.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    /** Runs "/command" as the source; an error goes back to the source. */
    public void method_44252(class_2168 source, String command) {
        // Any exception sends back only its message, unlike the game, which adds the input context
        // to syntax errors and turns other exceptions into a generic failure text.
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (Exception e) {
            source.method_9213(class_2561.method_43470(String.valueOf(e.getMessage())));
        }
    }

    public enum class_5364 {
        field_25419,
        field_25420,
        field_25421
    }
}
