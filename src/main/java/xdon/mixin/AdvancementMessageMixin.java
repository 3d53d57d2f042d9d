/*
 * Hooks the start of method_48307 on class_2477 and, when a custom advancement message is
 * configured, replaces the string returned for six fixed keys. The three chat.type.advancement
 * keys get the custom text wrapped as "%s" + text + "%s". The three advancements.toast keys get
 * the bare text. Both paths pull plain text out of a JSON-looking message in the same way. Any
 * other key, or a null or empty setting, lets the original method run.
 */
package xdon.mixin;

import net.minecraft.class_2477;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xdon.config.XDonConfig;

@Mixin(class_2477.class)
public class AdvancementMessageMixin {
    
    @Inject(method = "method_48307", at = @At("HEAD"), cancellable = true)
    private void modifyAdvancementTranslation(String key, CallbackInfoReturnable<String> cir) {
        if ("chat.type.advancement.task".equals(key) || 
            "chat.type.advancement.goal".equals(key) || 
            "chat.type.advancement.challenge".equals(key)) {
            
            String customMessage = XDonConfig.getInstance().getCustomAdvancementMessage();
            if (customMessage != null && !customMessage.isEmpty()) {
                try {
                    String customText = customMessage;
                    
                    if (customMessage.startsWith("{") && customMessage.contains("\"text\"")) {
                        // Adding 8 skips the eight-character "text":" marker; a missing marker
                        // gives indexOf -1, so textStart is 7 and the check below fails. For
                        // {"text":"won"} the marker is at 1, textStart is 9, the closing quote is
                        // at 12, and the text is "won". A spaced form such as "text": "won" is not
                        // matched, so the whole message is used.
                        int textStart = customMessage.indexOf("\"text\":\"") + 8;
                        int textEnd = customMessage.indexOf("\"", textStart);
                        if (textStart > 7 && textEnd > textStart) {
                            // Collapses each doubled backslash to one; the text ends at the first
                            // quote after the marker.
                            customText = customMessage.substring(textStart, textEnd).replace("\\\\", "\\");
                        }
                    }
                    
                    // The two %s placeholders sit directly against the text, so "won" becomes
                    // "%swon%s".
                    String newTranslation = "%s" + customText + "%s";
                    
                    System.out.println("[XDonPlugins] Custom advancement chat message: " + newTranslation);
                    cir.setReturnValue(newTranslation);
                } catch (Exception e) {
                    System.out.println("[XDonPlugins] Error parsing custom advancement message: " + e.getMessage());
                }
            }
        }
        // Also handle toast message format (used for the toast notification)
        else if ("advancements.toast.task".equals(key) || 
                 "advancements.toast.goal".equals(key) || 
                 "advancements.toast.challenge".equals(key)) {
            
            String customMessage = XDonConfig.getInstance().getCustomAdvancementMessage();
            if (customMessage != null && !customMessage.isEmpty()) {
                try {
                    String customText = customMessage;
                    
                    if (customMessage.startsWith("{") && customMessage.contains("\"text\"")) {
                        int textStart = customMessage.indexOf("\"text\":\"") + 8;
                        int textEnd = customMessage.indexOf("\"", textStart);
                        if (textStart > 7 && textEnd > textStart) {
                            customText = customMessage.substring(textStart, textEnd).replace("\\\\", "\\");
                        }
                    }
                    
                    System.out.println("[XDonPlugins] Custom advancement toast message: " + customText);
                    // Same extraction as the chat branch, but the text is returned with no
                    // placeholders around it.
                    cir.setReturnValue(customText);
                } catch (Exception e) {
                    System.out.println("[XDonPlugins] Error parsing custom advancement toast message: " + e.getMessage());
                }
            }
        }
    }
}
