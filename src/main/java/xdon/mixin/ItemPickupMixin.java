/*
 * Runs after method_5694 on class_1542 returns, and executes the command stored under
 * PICKUP_FUNCTION on the entity's item stack. The command runs only when the touching player is a
 * class_3222 and method_5805 on the entity is false. Failures are logged to standard error and not
 * rethrown.
 */
package xdon.mixin;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xdon.component.XDonComponents;

@Mixin(class_1542.class)
public class ItemPickupMixin {
    
    @Inject(method = "method_5694", at = @At("RETURN"))
    private void onItemPickup(class_1657 player, CallbackInfo ci) {
        if (player.method_73183().method_8608()) {
            return;
        }
        
        class_1542 itemEntity = (class_1542)(Object)this;
        class_1799 itemStack = itemEntity.method_6983();
        String command = itemStack.method_58694(XDonComponents.PICKUP_FUNCTION);
        
        if (command != null && !command.isEmpty() && player instanceof class_3222 serverPlayer) {
            // Runs after the touch, so only the touch that took the item, which is then gone, runs it.
            if (!itemEntity.method_5805()) {
                try {
                    // Strips one leading slash and adds one back, so "say hi" and "/say hi" both
                    // run as "/say hi".
                    String actualCommand = command.startsWith("/") ? command.substring(1) : command;
                    // The server is reached through the player's method_73183 value, and
                    // serverPlayer.method_64396() is passed as the first argument.
                    player.method_73183().method_8503().method_3734().method_44252(serverPlayer.method_64396(), "/" + actualCommand);
                    System.out.println("XDonPlugins: Executed pickup command: " + command);
                } catch (Exception e) {
                    System.err.println("Failed to execute pickup command: " + command + " - " + e.getMessage());
                }
            }
        }
    }
}
