package xdon.mixin.client;

import java.lang.reflect.Field;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2558;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xdon.config.XDonConfig;

/**
 * Mixin to intercept RUN_COMMAND click events when disableCommandWarnings is enabled
 */
@Environment(EnvType.CLIENT)
@Mixin(class_437.class)
public class ScreenMixin {
    
    /**
     * Shadows the target's own field; it can be null before the screen is set up, hence the checks
     * below.
     */
    @Shadow
    protected class_310 field_22787;
    
    /**
     * Setting a return value cancels the vanilla handler, so its usual click handling does not
     * run; this only happens when a command was extracted, otherwise vanilla proceeds.
     */
    @Inject(method = "handleComponentClicked", at = @At("HEAD"), cancellable = true)
    private void onHandleTextClick(class_2583 style, CallbackInfoReturnable<Boolean> cir) {
        // Only intercept if disableCommandWarnings is enabled
        if (!XDonConfig.getInstance().getDisableCommandWarnings()) {
            return;
        }
        
        if (style == null || this.field_22787 == null || this.field_22787.field_1724 == null) {
            return;
        }
        
        // Get click event if it exists
        class_2558 clickEvent = style.method_10970();
        if (clickEvent == null) {
            return;
        }
        
        // Check if this is a run_command action and extract the command
        if (isRunCommandAction(clickEvent)) {
            // Tries known field names first, then parses toString, then takes any non-empty String
            // field.
            String command = extractCommandFromClickEvent(clickEvent);
            // Only null is rejected here, so an empty string from the named-field lookup is still
            // passed to executeCommand.
            if (command != null && this.field_22787 != null && this.field_22787.field_1724 != null) {
                executeCommand(command);
                cir.setReturnValue(true);
            }
        }
    }
    
    /**
     * Extract command from ClickEvent using a more robust approach
     */
    private String extractCommandFromClickEvent(class_2558 clickEvent) {
        // Try multiple approaches to extract the actual command
        
        // 1. Try to get the value field using reflection with different field names
        String command = tryReflectionExtraction(clickEvent);
        if (command != null) {
            return command;
        }
        
        // 2. Try parsing from toString() as fallback
        command = tryToStringExtraction(clickEvent);
        if (command != null) {
            return command;
        }
        
        // 3. Try any non-empty String field
        command = tryFieldAccess(clickEvent);
        if (command != null) {
            return command;
        }
        
        return null;
    }
    
    /**
     * Try to extract command using reflection with different field names
     */
    private String tryReflectionExtraction(class_2558 clickEvent) {
        try {
            // Common field names that might contain the command value
            String[] possibleFieldNames = {"value", "command", "text", "content"};
            
            for (String fieldName : possibleFieldNames) {
                try {
                    Field field = class_2558.class.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Object value = field.get(clickEvent);
                    
                    // A named field holding null or a non-String is skipped, but an empty String
                    // is returned as is.
                    if (value instanceof String) {
                        return (String) value;
                    }
                } catch (NoSuchFieldException e) {
                    // Field name doesn't exist, try next one
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Try to extract command from toString() method as fallback
     * 从toString()方法提取命令作为备用方案
     */
    private String tryToStringExtraction(class_2558 clickEvent) {
        try {
            String clickEventStr = clickEvent.toString();
            
            // Look for common patterns like value='command' or command='command'
            String[] patterns = {"value='", "command='", "text='", "value=\"", "command=\""};
            
            for (String pattern : patterns) {
                if (clickEventStr.contains(pattern)) {
                    // For "x{value='/a b'}", indexOf gives 2 and the pattern length is 7, so start
                    // is 9; the next quote is at 13, giving "/a b". A value containing its own
                    // quote character is cut short there.
                    int start = clickEventStr.indexOf(pattern) + pattern.length();
                    char endChar = pattern.endsWith("'") ? '\'' : '"';
                    int end = clickEventStr.indexOf(endChar, start);
                    
                    // Rejects both a missing closing quote (-1) and an empty value.
                    if (end > start) {
                        return clickEventStr.substring(start, end);
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Try direct field access by checking all fields
     * 通过检查所有字段尝试直接字段访问
     */
    private String tryFieldAccess(class_2558 clickEvent) {
        try {
            Field[] fields = class_2558.class.getDeclaredFields();
            
            for (Field field : fields) {
                // Only String fields are considered
                if (field.getType() == String.class) {
                    field.setAccessible(true);
                    Object value = field.get(clickEvent);
                    
                    if (value instanceof String && !((String) value).isEmpty()) {
                        return (String) value;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Check if click event is a run_command action
     */
    private boolean isRunCommandAction(class_2558 clickEvent) {
        try {
            // Try to get the action using the getAction method
            Object action = clickEvent.getClass().getMethod("getAction").invoke(clickEvent);
            // Relies on the action's toString being exactly "RUN_COMMAND".
            return action != null && action.toString().equals("RUN_COMMAND");
        } catch (Exception e) {
            // Fallback: check the action field directly
            try {
                Field actionField = clickEvent.getClass().getDeclaredField("action");
                actionField.setAccessible(true);
                Object action = actionField.get(clickEvent);
                return action != null && action.toString().equals("RUN_COMMAND");
            } catch (Exception e2) {
                // Final fallback to toString check
                String str = clickEvent.toString();
                // Any toString containing RUN_COMMAND anywhere, including inside the value,
                // matches; the second test is already covered by the first.
                return str.contains("RUN_COMMAND") || str.contains("action=RUN_COMMAND");
            }
        }
    }
    
    /**
     * Execute command directly by sending it to the server
     */
    private void executeCommand(String command) {
        // Remove leading slash if present
        if (command.startsWith("/")) {
            // Only one leading slash is removed, so "//x" is sent as "/x".
            command = command.substring(1);
        }
        
        // Send the command through the player's connection
        this.field_22787.field_1724.field_3944.method_45730(command);
    }
}
