package xdon.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import xdon.config.HudConfig;
import xdon.config.XDonConfig;

/**
 * Client-side networking handler for XDonPlugins packets.
 * Handles receiving configuration updates from the server.
 */
@Environment(EnvType.CLIENT)
public class ClientNetworking {
    
    /**
     * Register client-side packet receivers.
     */
    public static void registerClientPackets() {
        // Handle configuration sync packets
        ClientPlayNetworking.registerGlobalReceiver(ConfigSyncPayload.TYPE, (payload, context) -> {
            // The update is queued on the client's executor, so config changes run as a client
            // task and not inside the receiver callback.
            context.client().execute(() -> {
                handleConfigSync(payload);
            });
        });
        
        // Handle HUD configuration packets
        ClientPlayNetworking.registerGlobalReceiver(HudConfigPayload.TYPE, (payload, context) -> {
            // This is queued the same way as the config sync, so HUD visibility changes run as a
            // client task.
            context.client().execute(() -> {
                handleHudConfig(payload);
            });
        });
    }
    
    /**
     * Send left-click command to the server.
     */
    public static void sendLeftClickCommand(String command) {
        ClientPlayNetworking.send(new LeftClickCommandPayload(command));
    }
    
    /**
     * Send drop command to the server.
     */
    public static void sendDropCommand(String command) {
        ClientPlayNetworking.send(new DropCommandPayload(command));
    }
    
    /**
     * Handle configuration sync packet from server.
     */
    private static void handleConfigSync(ConfigSyncPayload payload) {
        // The server sends "enabled" and the client stores the negation, so value=true clears the
        // disable flag. Keys with no matching case are ignored.
        switch (payload.configKey()) {
            case "CommandConfirmationScreen":
                // Update client config based on server setting, without writing it to the file
                XDonConfig.getInstance().setDisableCommandWarnings(!payload.value());
                break;
            case "InventoryGuiDisplay":
                // Update client config based on server setting, without writing it to the file
                XDonConfig.getInstance().setHideInventoryGui(!payload.value());
                // Only this key logs the applied value.
                System.out.println("XDonPlugins: Set hideInventoryGui=" + (!payload.value()));
                break;
        }
    }
    
    /**
     * Handle HUD configuration packet from server.
     */
    private static void handleHudConfig(HudConfigPayload payload) {
        HudConfig.HudElement element = HudConfig.HudElement.fromName(payload.elementName());
        // A name with no matching element changes no HUD setting and is only logged.
        if (element != null) {
            HudConfig.getInstance().setElementVisible(element, payload.visible());
            // Debug logging
            System.out.println("XDonPlugins Client: Set " + payload.elementName() + " = " + payload.visible());
            // Verify the setting was applied
            boolean actualValue = HudConfig.getInstance().isElementVisible(element);
            // The value is read back through the getter. A mismatch is only logged and is neither
            // retried nor reverted.
            if (actualValue != payload.visible()) {
                System.err.println("XDonPlugins Client: WARNING - Config mismatch! Expected: " + payload.visible() + ", Actual: " + actualValue);
            }
        } else {
            System.err.println("XDonPlugins Client: Unknown HUD element: " + payload.elementName());
        }
    }
}
