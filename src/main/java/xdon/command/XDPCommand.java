/*
 * Builds the xdp:screen command tree and maps each branch to a handler that sends settings to
 * players through XDonNetworking. The CommandConfirmationScreen branch sends an on/off flag. The
 * HudDisplay branch either prints the visibility HudConfig.getInstance() reports where the command
 * runs, resets every element to visible, or sends one element's visibility. Branches with a
 * targets argument carry a requires check on source.method_9259(2) and act on each selected
 * player. The other branches act only on the executing player and report an error when the source
 * has no player. Handlers return 0 on the failure paths they handle.
 */
package xdon.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Collection;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import xdon.config.HudConfig;
import xdon.network.HudConfigPayload;
import xdon.network.XDonNetworking;

/**
 * XDP命令系统
 */
public class XDPCommand {
    /**
     * The tree is added only when the callback fires after this call, so this must run during
     * initialization.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerScreenCommand(dispatcher);
        });
    }

    /**
     * Each targets node carries its own requires check. Sources that fail method_9259(2) therefore
     * never reach the multi-player forms and keep only the self forms, which take just the boolean
     * or element and boolean.
     */
    private static void registerScreenCommand(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("xdp:screen")
                        .then(class_2170.method_9247("CommandConfirmationScreen")
                                .then(class_2170.method_9244("targets", class_2186.method_9308()).requires(source -> source.method_9259(2))
                                        .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                                                .executes(context -> setCommandConfirmationForPlayers(context,
                                                        class_2186.method_9312(context, "targets"),
                                                        BoolArgumentType.getBool(context, "enabled")))
                                        )
                                )
                                .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                                        .executes(context -> setCommandConfirmationForSelf(context,
                                                BoolArgumentType.getBool(context, "enabled")))
                                )
                        )
                        .then(class_2170.method_9247("HudDisplay")
                                .executes(XDPCommand::showHudStatus)
                                .then(class_2170.method_9247("reset")
                                        .executes(XDPCommand::resetAllHudElements)
                                        .then(class_2170.method_9244("targets", class_2186.method_9308()).requires(source -> source.method_9259(2))
                                                .executes(XDPCommand::resetAllHudElementsForPlayers)
                                        )
                                )
                                .then(class_2170.method_9244("element", StringArgumentType.string())
                                        .suggests((context, builder) -> {
                                            // Suggestions list every HudElement name, but the
                                            // argument is a free string. An unknown name still
                                            // parses and is rejected later, when fromName returns
                                            // null.
                                            for (HudConfig.HudElement element : HudConfig.HudElement.values()) {
                                                builder.suggest(element.getName());
                                            }
                                            return builder.buildFuture();
                                        })
                                        .then(class_2170.method_9244("targets", class_2186.method_9308()).requires(source -> source.method_9259(2))
                                                .then(class_2170.method_9244("visible", BoolArgumentType.bool())
                                                        .executes(XDPCommand::executeHudDisplayForPlayers)
                                                )
                                        )
                                        .then(class_2170.method_9244("visible", BoolArgumentType.bool())
                                                .executes(XDPCommand::executeHudDisplayForSelf)
                                        )
                                )
                        )
        );
    }

    /**
     * Sends the flag to each player in turn. Feedback is printed only when more than one player
     * was targeted. The result is the target count, so three players give 3.
     */
    private static int setCommandConfirmationForPlayers(CommandContext<class_2168> context, Collection<class_3222> players, boolean enabled) {
        for (class_3222 player : players) {
            XDonNetworking.sendCommandConfirmationSetting(player, enabled);
        }

        if (players.size() > 1) {
            String status = enabled ? "启用" : "禁用";
            context.getSource().method_9226(() -> class_2561.method_43470("§a" + status + "了 " + players.size() + " 个玩家的命令确认"), false);
        }

        return players.size();
    }

    /**
     * One payload is built from element.getName(), not from the raw typed argument, and the same
     * payload is sent to every target.
     */
    private static int executeHudDisplayForPlayers(CommandContext<class_2168> context) {
        try {
            String elementName = StringArgumentType.getString(context, "element");
            Collection<class_3222> targets = class_2186.method_9312(context, "targets");
            boolean visible = BoolArgumentType.getBool(context, "visible");

            HudConfig.HudElement element = HudConfig.HudElement.fromName(elementName);
            if (element == null) {
                context.getSource().method_9213(class_2561.method_43470("§c未知的HUD元素: " + elementName));
                return 0;
            }

            HudConfigPayload payload = new HudConfigPayload(element.getName(), visible);

            // 添加调试信息
            System.out.println("XDonPlugins Server: Sending HUD config - " + element.getName() + " = " + visible);

            for (class_3222 player : targets) {
                XDonNetworking.sendHudConfigSetting(player, payload);
            }

            if (targets.size() > 1) {
                String action = visible ? "显示" : "隐藏";
                context.getSource().method_9226(() -> class_2561.method_43470("§a" + action + "了 " + targets.size() + " 个玩家的 " + element.getName()), false);
            }

            return targets.size();
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c执行命令时出错: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * A null from method_44023 means there is no player to send to, so an error message is shown
     * instead and the result is 0.
     */
    private static int setCommandConfirmationForSelf(CommandContext<class_2168> context, boolean enabled) {
        if (context.getSource().method_44023() != null) {
            class_3222 player = context.getSource().method_44023();
            XDonNetworking.sendCommandConfirmationSetting(player, enabled);
            return 1;
        }
        context.getSource().method_9213(class_2561.method_43470("§c此命令只能由玩家执行"));
        return 0;
    }

    private static int executeHudDisplayForSelf(CommandContext<class_2168> context) {
        try {
            String elementName = StringArgumentType.getString(context, "element");
            boolean visible = BoolArgumentType.getBool(context, "visible");

            // The player check comes before the element lookup, so a non-player source gets the
            // player error even when the element name is also invalid.
            if (context.getSource().method_44023() == null) {
                context.getSource().method_9213(class_2561.method_43470("§c此命令只能由玩家执行"));
                return 0;
            }

            HudConfig.HudElement element = HudConfig.HudElement.fromName(elementName);
            if (element == null) {
                context.getSource().method_9213(class_2561.method_43470("§c未知的HUD元素: " + elementName));
                return 0;
            }

            class_3222 player = context.getSource().method_44023();
            HudConfigPayload payload = new HudConfigPayload(element.getName(), visible);

            // 添加调试信息
            System.out.println("XDonPlugins Server: Sending HUD config to " + player.method_5477().getString() + " - " + element.getName() + " = " + visible);

            XDonNetworking.sendHudConfigSetting(player, payload);

            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c执行命令时出错: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Prints a header, then one line per HudElement in enum order, then a usage hint. It only
     * reads HudConfig and sends nothing to anyone.
     */
    private static int showHudStatus(CommandContext<class_2168> context) {
        try {
            context.getSource().method_9226(() -> class_2561.method_43470("§6=== HUD 显示状态 ==="), false);

            for (HudConfig.HudElement element : HudConfig.HudElement.values()) {
                boolean visible = HudConfig.getInstance().isElementVisible(element);
                String status = visible ? "§a显示" : "§c隐藏";
                String elementDisplayName = getElementDisplayName(element);
                // elementDisplayName and status are fresh effectively-final locals on each pass,
                // which is what lets the supplier lambda capture them.
                context.getSource().method_9226(() -> class_2561.method_43470("§7" + elementDisplayName + ": " + status), false);
            }

            context.getSource().method_9226(() -> class_2561.method_43470("§6使用 §e/xdp:screen HudDisplay reset §6重置所有为显示状态"), false);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c显示HUD状态时出错: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Sends one visible=true payload per element to the executing player. resetCount ends equal to
     * HudElement.values().length, and that is the value returned.
     */
    private static int resetAllHudElements(CommandContext<class_2168> context) {
        try {
            if (context.getSource().method_44023() == null) {
                context.getSource().method_9213(class_2561.method_43470("§c此命令只能由玩家执行"));
                return 0;
            }

            class_3222 player = context.getSource().method_44023();
            int resetCount = 0;

            for (HudConfig.HudElement element : HudConfig.HudElement.values()) {
                HudConfigPayload payload = new HudConfigPayload(element.getName(), true);
                XDonNetworking.sendHudConfigSetting(player, payload);
                resetCount++;
            }

            // resetCount is reassigned in the loop, so the lambda can only capture a final copy of
            // it.
            int finalResetCount = resetCount;
            context.getSource().method_9226(() -> class_2561.method_43470("§a已重置所有 " + finalResetCount + " 个HUD元素为显示状态"), false);
            return resetCount;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c重置HUD时出错: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Counts players, not payloads. With 2 targets and N elements it sends 2×N payloads and
     * returns 2.
     */
    private static int resetAllHudElementsForPlayers(CommandContext<class_2168> context) {
        try {
            Collection<class_3222> targets = class_2186.method_9312(context, "targets");
            int resetCount = 0;

            for (class_3222 player : targets) {
                for (HudConfig.HudElement element : HudConfig.HudElement.values()) {
                    HudConfigPayload payload = new HudConfigPayload(element.getName(), true);
                    XDonNetworking.sendHudConfigSetting(player, payload);
                }
                resetCount++;
            }

            int finalResetCount = resetCount;
            context.getSource().method_9226(() -> class_2561.method_43470("§a已为 " + finalResetCount + " 个玩家重置所有HUD元素为显示状态"), false);
            return resetCount;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c重置HUD时出错: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Gives fixed display labels for the cases listed. Any element not listed falls back to its
     * getName().
     */
    private static String getElementDisplayName(HudConfig.HudElement element) {
        switch (element) {
            case CROSSHAIR: return "准星";
            case HOTBAR_HEALTH_BAR_FOOD_BAR_ARMOR_BAR_EXPERIENCE: return "快捷栏、生命值、饥饿值、盔甲值和经验条";
            case HOTBAR: return "快捷栏物品";
            case VEHICLE_HEALTH: return "载具生命值";
            case CHAT: return "聊天";
            case PLAYER_LIST: return "玩家列表";
            case DEBUG_INFO: return "调试信息(F3)";
            case ACTION_BAR: return "动作栏";
            case POTION_EFFECTS: return "药水效果";
            case SELECTED_ITEM_NAME: return "选中物品名称";
            case TITLE_SUBTITLE: return "标题和副标题";
            default: return element.getName();
        }
    }
}
