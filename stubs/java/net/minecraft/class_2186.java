// Stand-in for Minecraft's EntityArgument (class_2186): players by name, @a, @s or @p.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9308() {
        return new class_2186();
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        String selector = reader.readUnquotedString();
        if (!selector.matches("@[asp]|\\w{1,16}")) {
            throw reader.error("Invalid name or selector '" + selector + "'");
        }
        return selector;
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_3222 self = context.getSource().method_44023();
        List<class_3222> players = List.copyOf(context.getSource().server.method_3760().method_14571());
        List<class_3222> found = switch (selector) {
            case "@a" -> players;
            case "@s" -> self != null ? List.of(self) : List.of();
            // @p is the source's own player, or the first listed one for the console, where the
            // game picks the nearest player; @r, @e and selector options are not accepted here.
            case "@p" -> self != null ? List.of(self) : players.stream().limit(1).toList();
            default -> players.stream().filter(player -> player.name.equalsIgnoreCase(selector)).toList();
        };
        if (found.isEmpty()) {
            throw new CommandSyntaxException("No player was found");
        }
        return found;
    }
}
