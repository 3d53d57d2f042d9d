/*
 * Runs at the start of method_7913 on class_1799 and executes the command stored under
 * RIGHTCLICK_FUNCTION on this stack when the player is a class_3222. It then sets
 * class_1269.field_5812 as the result, which skips the original method. With no command, for other
 * players, or when method_8608 on the level is true, the original method runs unchanged.
 */
package xdon.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xdon.component.XDonComponents;

@Mixin(class_1799.class)
public class ItemUseMixin {
    
    @Inject(method = "method_7913", at = @At("HEAD"), cancellable = true)
    private void onItemUse(class_1937 level, class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // Check if world is client-side
        if (level.method_8608()) {
            return;
        }
        
        class_1799 itemStack = (class_1799)(Object) this;
        String command = itemStack.method_58694(XDonComponents.RIGHTCLICK_FUNCTION);
        
        if (command != null && !command.isEmpty() && player instanceof class_3222 serverPlayer) {
            try {
                String actualCommand = command.startsWith("/") ? command.substring(1) : command;
                level.method_8503().method_3734().method_44252(serverPlayer.method_64396(), "/" + actualCommand);
                // Reached only if the command call did not throw; on an exception the result stays
                // unset and the original method still runs.
                cir.setReturnValue(class_1269.field_5812);
            } catch (Exception e) {
                System.err.println("Failed to execute rightclick command: " + command + " - " + e.getMessage());
            }
        }
    }
}
