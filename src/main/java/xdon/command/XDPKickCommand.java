/*
 * Registers xdp:kick, which needs permission level 3, disconnects every player matched by a
 * selector and reports each kick. The reason is either optional free text or a translatable
 * default. kickPlayers does the work, and kickPlayersWithReason only wraps the typed reason as
 * literal text.
 */
package xdon.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class XDPKickCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("xdp:kick")
                        .requires(source -> source.method_9259(3))
                        .then(
                                class_2170.method_9244("targets", class_2186.method_9308())
                                        .executes(context -> kickPlayers(context, null))
                                        .then(
                                                class_2170.method_9244("reason", StringArgumentType.greedyString())
                                                        .executes(XDPKickCommand::kickPlayersWithReason)
                                        )
                        )
        );
    }

    /**
     * Returns the number of players kicked; for example, a selector matching three players yields
     * 3.
     */
    private static int kickPlayers(CommandContext<class_2168> context, class_2561 reason) throws CommandSyntaxException {
        Collection<class_3222> targets = class_2186.method_9312(context, "targets");

        // The default is the standard translation key for a kick, resolved by each client in its
        // own language.
        class_2561 kickReason = reason != null ? reason : class_2561.method_43471("multiplayer.disconnect.kicked");

        for (class_3222 player : targets) {
            player.field_13987.method_52396(kickReason);
            // Both branches broadcast the same success message naming the player and a reason; the
            // else branch passes the default reason.
            if (reason != null) {
                context.getSource().method_9226(
                        () -> class_2561.method_43469("commands.kick.success", player.method_5476(), reason),
                        true
                );
            } else{
                context.getSource().method_9226(
                        () -> class_2561.method_43469("commands.kick.success", player.method_5476(), kickReason),
                        true
                );
            }
        }

        return targets.size();
    }

    private static int kickPlayersWithReason(CommandContext<class_2168> context) throws CommandSyntaxException {
        String reasonText = StringArgumentType.getString(context, "reason");
        // The reason is shown as literal text, so it is never parsed as JSON or as a translation
        // key.
        class_2561 message = class_2561.method_43470(reasonText);
        return kickPlayers(context, message);
    }
}
