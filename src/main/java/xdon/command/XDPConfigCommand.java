/*
 * Registers the operator-only xdp:config command, which edits two stored text templates held in
 * the XDonConfig singleton: one for deaths and one for advancements. Each template has set, reset
 * and list subcommands. Set either wraps a quoted plain string into a JSON text object or accepts
 * raw JSON that must decode as a text component, and only then writes the string and saves the
 * config. Reset stores null, and list reads the stored string back and tries to render it. The
 * death and advancement handlers are copies of each other that differ only in the config accessor
 * and the feedback wording.
 */
package xdon.command;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.JsonOps;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_8824;

import xdon.config.XDonConfig;

public class XDPConfigCommand {
    /**
     * Builds the tree xdp:config <deathmessage|advancementmessages> <set <message>|reset|list>.
     * The requires check gates the whole tree on permission level 2, and the greedy string
     * argument takes everything after set, spaces included.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("xdp:config")
                        .requires(source -> source.method_9259(2))
                        .then(
                                class_2170.method_9247("deathmessage")
                                        .then(
                                                class_2170.method_9247("set")
                                                        .then(
                                                                class_2170.method_9244("message", StringArgumentType.greedyString())
                                                                        .executes(XDPConfigCommand::setDeathMessage)
                                                        )
                                        )
                                        .then(
                                                class_2170.method_9247("reset")
                                                        .executes(XDPConfigCommand::resetDeathMessage)
                                        )
                                        .then(
                                                class_2170.method_9247("list")
                                                        .executes(XDPConfigCommand::listDeathMessage)
                                        )
                        )
                        .then(
                                class_2170.method_9247("advancementmessages")
                                        .then(
                                                class_2170.method_9247("set")
                                                        .then(
                                                                class_2170.method_9244("message", StringArgumentType.greedyString())
                                                                        .executes(XDPConfigCommand::setAdvancementMessage)
                                                        )
                                        )
                                        .then(
                                                class_2170.method_9247("reset")
                                                        .executes(XDPConfigCommand::resetAdvancementMessage)
                                        )
                                        .then(
                                                class_2170.method_9247("list")
                                                        .executes(XDPConfigCommand::listAdvancementMessage)
                                        )
                        )
        );
    }
    /**
     * Returns 1 when a template is stored and 0 when the input is rejected, so the command result
     * tells callers whether the set succeeded.
     */
    private static int setDeathMessage(CommandContext<class_2168> context) throws CommandSyntaxException {
        String message = StringArgumentType.getString(context, "message");


        // A string that both starts and ends with a double quote is treated as literal text. The
        // length check keeps a lone quote character out of this branch, where substring(1, 0)
        // would throw.
        if (message.length() > 1 && message.startsWith("\"") && message.endsWith("\"")) {

            // Strips only the outer quotes, so inner quotes survive; for example, "say "hi""
            // becomes say "hi".
            String plainText = message.substring(1, message.length() - 1);


            // Escapes backslashes before quotes so the backslashes added for quotes are not
            // doubled; input "a\b" yields {"text":"a\\b"}, which decodes back to a\b.
            String jsonMessage = "{\"text\":\"" + plainText.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";


            // Echoes the unescaped text as a literal component rather than decoding the JSON just
            // built.
            class_2561 plainComponent = class_2561.method_43470(plainText);


            // Stores the JSON form, so both branches leave a JSON string in the config for list to
            // decode.
            XDonConfig.getInstance().setCustomDeathMessage(jsonMessage);
            XDonConfig.save();
            // The true flag also broadcasts the confirmation to other operators; the supplier
            // builds the text only when it is sent.
            context.getSource().method_9226(
                    () -> class_2561.method_43470("自定义死亡信息已设置: ").method_10852(plainComponent),
                    true
            );
            return 1;
        } else {
            try {

                // Any other input must be JSON, for example {"text":"died","color":"red"}; Gson
                // parse errors land in the catch below.
                JsonElement jsonElement = JsonParser.parseString(message);

                // Decoding through the text codec validates the structure, and getOrThrow throws
                // on a codec error, so malformed components are rejected before anything is saved.
                class_2561 testComponent = class_8824.field_46597.parse(JsonOps.INSTANCE, jsonElement).getOrThrow();


                // The input is stored exactly as typed rather than re-serialised, while the
                // decoded component is what gets echoed back.
                XDonConfig.getInstance().setCustomDeathMessage(message);
                XDonConfig.save();
                context.getSource().method_9226(
                        () -> class_2561.method_43470("自定义死亡信息已设置: ").method_10852(testComponent),
                        true
                );
                return 1;
            } catch (Exception e) {
                // Any failure, whether in parsing or decoding, sends an error to the caller only
                // and returns 0, leaving the config unchanged.
                context.getSource().method_9213(class_2561.method_43470("无效的字符串内容"));
                return 0;
            }
        }
    }

    private static int resetDeathMessage(CommandContext<class_2168> context) throws CommandSyntaxException {
        // Null clears the template; list reports both null and an empty string as the vanilla
        // message.
        XDonConfig.getInstance().setCustomDeathMessage(null);
        XDonConfig.save();
        context.getSource().method_9226(
                () -> class_2561.method_43470("死亡信息已重置为原版"),
                true
        );
        return 1;
    }
    /**
     * Same flow as setDeathMessage, but writing to the advancement template, so a change to one
     * handler usually needs mirroring in the other.
     */
    private static int setAdvancementMessage(CommandContext<class_2168> context) throws CommandSyntaxException {
        String message = StringArgumentType.getString(context, "message");


        if (message.length() > 1 && message.startsWith("\"") && message.endsWith("\"")) {

            String plainText = message.substring(1, message.length() - 1);


            String jsonMessage = "{\"text\":\"" + plainText.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";


            class_2561 plainComponent = class_2561.method_43470(plainText);


            XDonConfig.getInstance().setCustomAdvancementMessage(jsonMessage);
            XDonConfig.save();
            context.getSource().method_9226(
                    () -> class_2561.method_43470("自定义进度消息已设置: ").method_10852(plainComponent),
                    true
            );
            return 1;
        } else {
            try {

                JsonElement jsonElement = JsonParser.parseString(message);

                class_2561 testComponent = class_8824.field_46597.parse(JsonOps.INSTANCE, jsonElement).getOrThrow();


                XDonConfig.getInstance().setCustomAdvancementMessage(message);
                XDonConfig.save();
                context.getSource().method_9226(
                        () -> class_2561.method_43470("自定义进度消息已设置: ").method_10852(testComponent),
                        true
                );
                return 1;
            } catch (Exception e) {
                context.getSource().method_9213(class_2561.method_43470("无效的字符串内容"));
                return 0;
            }
        }
    }

    private static int resetAdvancementMessage(CommandContext<class_2168> context) throws CommandSyntaxException {
        // Clears the advancement template, and saving right after persists the cleared state.
        XDonConfig.getInstance().setCustomAdvancementMessage(null);
        XDonConfig.save();
        context.getSource().method_9226(
                () -> class_2561.method_43470("进度消息已重置为原版"),
                true
        );
        return 1;
    }

    /**
     * Read-only: it always returns 1 and sends feedback only to the caller, since the flag is
     * false.
     */
    private static int listAdvancementMessage(CommandContext<class_2168> context) throws CommandSyntaxException {
        String customMessage = XDonConfig.getInstance().getCustomAdvancementMessage();

        if (customMessage == null || customMessage.isEmpty()) {
            context.getSource().method_9226(
                    () -> class_2561.method_43470("当前使用原版进度消息"),
                    false
            );
        } else {
            try {

                // Re-decodes the stored string so the caller sees it rendered with its formatting.
                JsonElement jsonElement = JsonParser.parseString(customMessage);
                class_2561 messageComponent = class_8824.field_46597.parse(
                        JsonOps.INSTANCE, jsonElement
                ).getOrThrow();


                context.getSource().method_9226(
                        () -> class_2561.method_43470("当前自定义进度消息: ").method_10852(messageComponent),
                        false
                );
            } catch (Exception e) {
                // If the stored string does not decode, for instance when the saved config holds
                // invalid JSON, the raw string is shown instead of failing the command.
                context.getSource().method_9226(
                        () -> class_2561.method_43470("当前自定义进度消息: " + customMessage),
                        false
                );
            }
        }
        return 1;
    }

    /**
     * Mirrors listAdvancementMessage for the death template, with the same null-or-empty check and
     * raw-string fallback.
     */
    private static int listDeathMessage(CommandContext<class_2168> context) throws CommandSyntaxException {
        String customMessage = XDonConfig.getInstance().getCustomDeathMessage();

        if (customMessage == null || customMessage.isEmpty()) {
            context.getSource().method_9226(
                    () -> class_2561.method_43470("当前使用原版死亡信息"),
                    false
            );
        } else {
            try {

                JsonElement jsonElement = JsonParser.parseString(customMessage);
                class_2561 messageComponent = class_8824.field_46597.parse(
                        JsonOps.INSTANCE, jsonElement
                ).getOrThrow();


                context.getSource().method_9226(
                        () -> class_2561.method_43470("当前自定义死亡信息: ").method_10852(messageComponent),
                        false
                );
            } catch (Exception e) {
                context.getSource().method_9226(
                        () -> class_2561.method_43470("当前自定义死亡信息: " + customMessage),
                        false
                );
            }
        }
        return 1;
    }
}
