/*
 * The same edge-detection pattern as the drop hook, applied to the binding at
 * field_1690.field_1886. It is injected at the head of class_310's method_1508 with its own state
 * field, so each press edge is tracked apart from the drop key. On a fresh press it reads
 * LEFTCLICK_FUNCTION from the stack returned for class_1268.field_5808. Any non-empty value is
 * sent through ClientNetworking.sendLeftClickCommand.
 */
package xdon.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xdon.component.XDonComponents;
import xdon.network.ClientNetworking;

/**
 * Mixin to capture left-click events and execute custom leftclick functions
 */
@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class LeftClickMixin {
    
    /**
     * Starts false, so a binding already down on the first checked call is treated as a new press.
     */
    private boolean wasAttackKeyPressed = false;
    
    @Inject(method = "method_1508", at = @At("HEAD"))
    private void onHandleKeybinds(CallbackInfo ci) {
        class_310 minecraft = (class_310)(Object)this;
        
        // The early return skips the state update, so the stored value stays unchanged until both
        // fields are non-null again.
        if (minecraft.field_1724 == null || minecraft.field_1687 == null) {
            return;
        }
        
        boolean isAttackKeyPressed = minecraft.field_1690.field_1886.method_1434(); // attackKey is usually left mouse
        
        // Check if attack key was just pressed (not held)
        if (isAttackKeyPressed && !wasAttackKeyPressed) {
            class_1799 itemStack = minecraft.field_1724.method_5998(class_1268.field_5808);
            String command = itemStack.method_58694(XDonComponents.LEFTCLICK_FUNCTION);
            
            // A null or empty value means no left-click function is attached, so nothing is sent.
            if (command != null && !command.isEmpty()) {
                ClientNetworking.sendLeftClickCommand(command);
                System.out.println("XDonPlugins Client: Sent leftclick command (keybind): " + command);
            }
        }
        
        // Example: states true, true, false, true send on the first and fourth calls; holding the
        // binding never repeats a send.
        wasAttackKeyPressed = isAttackKeyPressed;
    }
}
