package xdon.mixin.client;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_410;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xdon.config.XDonConfig;

/**
 * Mixin to automatically confirm command dialogs when disableCommandWarnings is enabled
 */
@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftMixin {
    
    /**
     * Runs on every screen change. When cancelled the screen never opens, and the command only
     * runs if one of the reflection stages finds something to call; otherwise the dialog is
     * dropped and nothing happens.
     */
    @Inject(method = "method_1507", at = @At("HEAD"), cancellable = true)
    private void onSetScreen(class_437 screen, CallbackInfo ci) {
        // Only auto-confirm if disableCommandWarnings is enabled
        if (!XDonConfig.getInstance().getDisableCommandWarnings()) {
            return;
        }
        
        class_310 minecraft = (class_310)(Object)this;
        
        // Check if this is a confirmation screen
        if (minecraft.field_1724 != null && screen instanceof class_410) {
            class_410 confirmScreen = (class_410) screen;
            String title = confirmScreen.method_25440().getString();
            
            // Check if this is a command execution confirmation dialog
            if (isCommandConfirmationScreen(title)) {
                ci.cancel(); // Don't show the dialog
                
                // Auto-confirm the command using reflection
                autoConfirmCommand(confirmScreen);
            }
        }
    }
    
    private boolean isCommandConfirmationScreen(String title) {
        if (title == null) return false;
        
        // The last check lowercases, so any title containing "command" in any case matches, which
        // makes the other checks matter only for titles without that word.
        return title.contains("确认执行命令") || 
               title.contains("Confirm Command") ||
               title.contains("Run Command") ||
               title.toLowerCase().contains("command");
    }
    
    /**
     * Stages run in order and each runs only when the earlier one found nothing; all errors are
     * swallowed.
     */
    private void autoConfirmCommand(class_410 confirmScreen) {
        try {
            // Method 1: Try to find and call the result callback directly
            if (tryDirectCallback(confirmScreen)) {
                return;
            }
            
            // Method 2: Use reflection to find any field that looks like a callback
            if (tryReflectionCallback(confirmScreen)) {
                return;
            }
            
            // Method 3: Simulate the confirm button press event
            trySimulateConfirm(confirmScreen);
            
        } catch (Exception e) {
            // Silently handle errors to avoid breaking the game
        }
    }
    
    private boolean tryDirectCallback(class_410 confirmScreen) {
        try {
            // Look for common callback field names
            String[] possibleFieldNames = {"callback", "resultCallback", "onResult", "consumer"};
            
            // Only NoSuchFieldException moves to the next name; any other exception ends the whole
            // lookup with false.
            for (String fieldName : possibleFieldNames) {
                try {
                    Field field = class_410.class.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Object callback = field.get(confirmScreen);
                    
                    if (callback != null && hasAcceptMethod(callback)) {
                        invokeAccept(callback, true);
                        return true;
                    }
                } catch (NoSuchFieldException e) {
                    // Field doesn't exist, try next one
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    
    private boolean tryReflectionCallback(class_410 confirmScreen) {
        try {
            // Get all fields and check if any look like callbacks
            Field[] fields = class_410.class.getDeclaredFields();
            
            // getDeclaredFields gives no fixed order, so with several fields that have an accept
            // method, which one is invoked is not fixed.
            for (Field field : fields) {
                field.setAccessible(true);
                Object value = field.get(confirmScreen);
                
                if (value != null && hasAcceptMethod(value)) {
                    // Found a potential callback, try to use it
                    invokeAccept(value, true);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    
    private void trySimulateConfirm(class_410 confirmScreen) {
        try {
            // Look for methods that might handle the confirm action
            Method[] methods = class_410.class.getDeclaredMethods();
            
            for (Method method : methods) {
                String methodName = method.getName();
                // Matching is a case-sensitive substring test; a matching method with parameters
                // is made accessible but skipped.
                if (methodName.contains("confirm") || methodName.contains("yes") || methodName.contains("accept")) {
                    method.setAccessible(true);
                    
                    // Only parameterless methods are invoked
                    if (method.getParameterCount() == 0) {
                        method.invoke(confirmScreen);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Give up silently
        }
    }
    
    private boolean hasAcceptMethod(Object obj) {
        try {
            Method[] methods = obj.getClass().getMethods();
            for (Method method : methods) {
                // Any one-parameter accept counts here, whatever its parameter type.
                if ("accept".equals(method.getName()) && method.getParameterCount() == 1) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    
    private void invokeAccept(Object callback, boolean value) {
        try {
            // Only an accept declared with an Object parameter is found; the true is boxed to
            // Boolean. Failures are swallowed, so the caller still returns true and the later
            // stages do not run.
            Method acceptMethod = callback.getClass().getMethod("accept", Object.class);
            acceptMethod.invoke(callback, value);
        } catch (Exception e) {
            // Give up silently
        }
    }
}
