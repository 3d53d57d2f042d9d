package xdon.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

/**
 * Server-side networking handler for XDonPlugins packets.
 * Handles sending configuration updates to clients.
 */
public class XDonNetworking {
    
    /**
     * Broadcast of a configuration sync packet; currently does nothing.
     */
    public static void sendToAllPlayers(ConfigSyncPayload payload) {
    }
    
    /**
     * Send configuration sync packet to a specific player.
     */
    public static void sendToPlayer(class_3222 player, ConfigSyncPayload payload) {
        // The type is registered in registerPayloads, which has to run before any send.
        ServerPlayNetworking.send(player, payload);
    }
    
    /**
     * Send HUD configuration setting to a specific player.
     */
    public static void sendHudConfigSetting(class_3222 player, HudConfigPayload payload) {
        ServerPlayNetworking.send(player, payload);
    }
    
    /**
     * Send command confirmation setting to a specific player.
     */
    public static void sendCommandConfirmationSetting(class_3222 player, boolean enabled) {
        // These key strings must equal the case labels in ClientNetworking.handleConfigSync, or
        // the client drops the packet. The client inverts the flag, so enabled=true turns warnings
        // on.
        ConfigSyncPayload payload = new ConfigSyncPayload("CommandConfirmationScreen", enabled);
        ServerPlayNetworking.send(player, payload);
    }
    
    /**
     * Send inventory GUI setting to a specific player.
     */
    public static void sendInventoryGuiSetting(class_3222 player, boolean enabled) {
        // The client stores the inverse, so enabled=true clears hideInventoryGui.
        ConfigSyncPayload payload = new ConfigSyncPayload("InventoryGuiDisplay", enabled);
        ServerPlayNetworking.send(player, payload);
    }
    
    /**
     * Register packet types and server-side handlers.
     */
    public static void registerPayloads() {
        // Register the S2C packets
        PayloadTypeRegistry.playS2C().register(ConfigSyncPayload.TYPE, ConfigSyncPayload.STREAM_CODEC);
        // Types must be registered before receivers for them are added below.
        PayloadTypeRegistry.playS2C().register(HudConfigPayload.TYPE, HudConfigPayload.STREAM_CODEC);
        
        // Register the C2S packets
        PayloadTypeRegistry.playC2S().register(LeftClickCommandPayload.TYPE, LeftClickCommandPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(DropCommandPayload.TYPE, DropCommandPayload.STREAM_CODEC);
        
        // Handle left-click command execution
        ServerPlayNetworking.registerGlobalReceiver(LeftClickCommandPayload.TYPE, (payload, context) -> {
            // The command runs as a server task, using the player from the packet's context.
            context.server().execute(() -> {
                try {
                    // Execute the command with slash prefix if it doesn't already have one
                    String command = payload.command();
                    // One leading slash is removed and then one is added back. For example,
                    // "spawn" and "/spawn" both run "/spawn", and "//x" stays "//x".
                    String actualCommand = command.startsWith("/") ? command.substring(1) : command;
                    
                    // Get command manager and execute the command
                    context.server().method_3734().method_44252(
                        context.player().method_64396(), 
                        "/" + actualCommand
                    );
                    
                    // This line is reached only if the call above returns without throwing.
                    // Failures go to the catch and are logged, not rethrown.
                    System.out.println("XDonPlugins Server: Executed leftclick command: " + command);
                } catch (Exception e) {
                    // Log error if command fails to execute
                    System.err.println("Failed to execute leftclick command: " + payload.command() + " - " + e.getMessage());
                }
            });
        });
        
        // Handle drop command execution
        ServerPlayNetworking.registerGlobalReceiver(DropCommandPayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                try {
                    // Execute the command with slash prefix if it doesn't already have one
                    String command = payload.command();
                    // This is the same normalization as for left-click: "spawn" and "/spawn" both
                    // run "/spawn".
                    String actualCommand = command.startsWith("/") ? command.substring(1) : command;
                    
                    // Get command manager and execute the command
                    context.server().method_3734().method_44252(
                        context.player().method_64396(), 
                        "/" + actualCommand
                    );
                    
                    System.out.println("XDonPlugins Server: Executed drop command: " + command);
                } catch (Exception e) {
                    // Log error if command fails to execute
                    System.err.println("Failed to execute drop command: " + payload.command() + " - " + e.getMessage());
                }
            });
        });
    }
}
