/*
 * Intercepts method_43514 on class_3324 at its start and swaps messages it judges to be deaths for
 * the configured JSON component. This happens only when a custom death message is set.
 * isDeathMessage classifies the plain text with fixed phrase lists, and extractPlayerName guesses
 * a name to put in front. The result is sent to every entry of method_14571 through method_64398
 * in place of the original call. Messages not judged deaths, or whose replacement fails to parse,
 * go through unchanged.
 */
package xdon.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_8824;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xdon.config.XDonConfig;

@Mixin(class_3324.class)
public class PlayerListDeathMixin {
    
    private boolean isDeathMessage(String messageText) {
        // Any text with a '[' later followed by ']' is never treated as a death, e.g. "[Server]
        // Steve drowned" returns false.
        if (messageText.matches(".*\\[.*\\].*")) {
            return false;
        }
        
        // This exclusion runs before the death phrases, so text containing both an exclusion word
        // and a death phrase is left alone; "advancement" is matched case-sensitively.
        if (messageText.contains("进度") || 
            messageText.contains("advancement") || 
            messageText.contains("取得了") || 
            messageText.contains("获得了") || 
            messageText.contains("完成了") || 
            messageText.contains("达成了") || 
            messageText.contains("解锁了")) {
            return false;
        }
        
        // The character 被 alone is not enough; it must come with one of the two kill words.
        // English phrases are case-sensitive, so "Steve drowned" returns true but "Steve Drowned"
        // returns false.
        return messageText.contains("死了") || 
               messageText.contains("被杀死了") || 
               (messageText.contains("被") && (messageText.contains("杀死") || messageText.contains("击杀"))) ||
               messageText.contains("摔死了") || 
               messageText.contains("淹死了") || 
               messageText.contains("烧死了") || 
               messageText.contains("爆炸而死") || 
               messageText.contains("窒息而死") || 
               messageText.contains("饿死了") || 
               messageText.contains("中毒而死") || 
               messageText.contains("冻死了") || 
               messageText.contains("fell from a high place") || 
               messageText.contains("drowned") || 
               messageText.contains("burned to death") || 
               messageText.contains("blew up") || 
               messageText.contains("suffocated") || 
               messageText.contains("starved to death") || 
               messageText.contains("was poisoned") || 
               messageText.contains("froze to death");
    }
    
    /**
     * Heuristic name guess from the message text, tried in order: text before the passive marker,
     * the last word before the death phrase, text before the "from" character, then the first
     * word limited to ASCII letters, digits and underscore. May return an empty string.
     */
    private String extractPlayerName(String messageText) {
        // Returns at once, even when 被 is the first character and the result is empty, so the
        // later steps are not tried.
        if (messageText.contains("被")) {
            return messageText.substring(0, messageText.indexOf("被"));
        }
        if (messageText.contains("死")) {
            int deathIndex = messageText.indexOf("死");
            // A 死 at index 0 fails this check and falls through to the later steps.
            if (deathIndex > 0) {
                String beforeDeath = messageText.substring(0, deathIndex).replaceAll("(摔|淹|烧|饿|冻|爆炸而|窒息而|中毒而)$", "");
                String[] parts = beforeDeath.split("\\s+");
                if (parts.length > 0) {
                    return parts[parts.length - 1];
                }
                return beforeDeath;
            }
        }
        // A message with "fell" but no 从 gets fromIndex -1 and skips this step, so "Steve fell
        // from a high place" reaches the word split below and yields "Steve".
        if (messageText.contains("从") || messageText.contains("摔") || messageText.contains("fell")) {
            int fromIndex = messageText.indexOf("从");
            if (fromIndex > 0) {
                return messageText.substring(0, fromIndex);
            }
        }
        
        String[] words = messageText.split("\\s+");
        if (words.length > 0 && words[0].length() > 0) {
            // Drops every character outside ASCII letters, digits and underscore, so "Alex." gives
            // "Alex" and a fully non-ASCII first word gives an empty string.
            return words[0].replaceAll("[^a-zA-Z0-9_]", "");
        }
        return "";
    }
    
    @Inject(method = "method_43514(Lnet/minecraft/class_2561;Z)V", at = @At("HEAD"), cancellable = true)
    private void interceptDeathMessage(class_2561 message, boolean bypassHiddenChat, CallbackInfo ci) {
        String customMessage = XDonConfig.getInstance().getCustomDeathMessage();
        if (customMessage != null && !customMessage.isEmpty()) {
            String messageText = message.getString();
            
            if (isDeathMessage(messageText)) {
                try {
                    String playerName = extractPlayerName(messageText);
                    
                    JsonElement jsonElement = JsonParser.parseString(customMessage);
                    class_2561 customDeathComponent = class_8824.field_46597
                        .parse(JsonOps.INSTANCE, jsonElement)
                        .getOrThrow();
                    
                    class_2561 fullDeathMessage;
                    // With a name, the name text comes first and the config component is joined to
                    // it with method_10852.
                    if (!playerName.isEmpty()) {
                        fullDeathMessage = class_2561.method_43470(playerName).method_10852(customDeathComponent);
                    } else {
                        fullDeathMessage = customDeathComponent;
                    }
                    
                    System.out.println("Intercepting death message: " + messageText);
                    System.out.println("Player name: " + playerName);
                    System.out.println("Replacing with custom message: " + fullDeathMessage.getString());
                    
                    // Cancelling only after the parse means a malformed setting throws before this
                    // point, so the original broadcast still happens.
                    ci.cancel();
                    
                    class_3324 playerList = (class_3324)(Object) this;
                    for (class_3222 player : playerList.method_14571()) {
                        player.method_64398(fullDeathMessage);
                    }
                } catch (Exception e) {
                    System.out.println("Failed to parse custom death message: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }
}
