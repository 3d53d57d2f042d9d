/*
 * Registers a client-only /xdp:screen command that turns a command-confirmation dialog on or off,
 * reports its state, or prints help, storing the choice in XDonConfig. The user's boolean is
 * inverted before it is stored as a disable-warnings flag and inverted again when it is read, so
 * true always means the dialog is shown. Each handler replies in chat through client.field_1724
 * only when that field is non-null, and returns 1.
 */
package xdon.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import xdon.config.XDonConfig;

/**
 * 客户端 XDP 命令实现
 * 提供客户端 GUI 设置，无需权限
 */
@Environment(EnvType.CLIENT)
public class ClientXDPCommand {

    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // Brigadier runs the executes of the deepest node that matches. The bare literal shows
            // help, the subcommand with no argument shows the status, and adding true or false
            // sets the value.
            dispatcher.register(
                ClientCommandManager.literal("xdp:screen")
                    // /xdp:screen CommandConfirmationScreen
                    .then(ClientCommandManager.literal("CommandConfirmationScreen")
                        .then(ClientCommandManager.argument("enabled", BoolArgumentType.bool())
                            .executes(context -> setCommandConfirmationEnabled(context, BoolArgumentType.getBool(context, "enabled")))
                        )
                        .executes(ClientXDPCommand::showCommandConfirmationStatus)
                    )
                    // /xdp:screen (帮助)
                    .executes(ClientXDPCommand::showHelp)
            );
        });
    }

    private static int setCommandConfirmationEnabled(CommandContext<FabricClientCommandSource> context, boolean enabled) {
        // The config keeps the opposite sense, so enabled=true writes
        // disableCommandWarnings=false.
        XDonConfig.getInstance().setDisableCommandWarnings(!enabled);
        // Saved at once so the change is written out, not just held in memory.
        XDonConfig.save();
        
        String message = enabled ? "§a已启用 CommandConfirmationScreen (将显示确认对话框)" : "§c已禁用 CommandConfirmationScreen (将跳过确认对话框)";
        
        class_310 client = class_310.method_1551();
        // When field_1724 is null, no message is sent, but the config has already been changed and
        // saved.
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470(message), false);
        }
        // A result of 1 reports success to Brigadier.
        return 1;
    }

    private static int showCommandConfirmationStatus(CommandContext<FabricClientCommandSource> context) {
        // Invert the stored flag back, so a stored false shows as enabled.
        boolean currentlyEnabled = !XDonConfig.getInstance().getDisableCommandWarnings();
        String status = currentlyEnabled ? "§a已启用 (显示确认)" : "§c已禁用 (跳过确认)";
        
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470("§7CommandConfirmationScreen 状态: " + status), false);
        }
        return 1;
    }

    private static int showHelp(CommandContext<FabricClientCommandSource> context) {
        // The § codes set the chat colours, and each newline starts a new help line.
        String help = "§6=== XDonPlugins 指令帮助 ===\n" +
                      "§7/xdp:screen CommandConfirmationScreen [true/false] §f- 设置指令确认界面开关\n" +
                      "§7/xdp:screen CommandConfirmationScreen §f- 查看当前状态";
        
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470(help), false);
        }
        return 1;
    }
}
