/*
 * Hooks the start of method_5548 on class_1283 and, when a custom death message is configured,
 * returns it as a parsed component instead of the original result. The config string must be JSON
 * that the class_8824.field_46597 codec accepts.
 */
package xdon.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.class_1283;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_8824;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xdon.config.XDonConfig;

@Mixin(class_1283.class)
public class ServerPlayerDeathMixin {
    
    /**
     * Shadowed so the injected code can test the target instance's field; only a class_3222 value
     * triggers the replacement, and others keep the original method.
     */
    @Shadow @Final private class_1309 field_5877;
    
    /**
     * Replaces a server player's whole death message, as its combat tracker gives it, with the
     * config component, with no player name; a parse failure leaves the vanilla message.
     */
    @Inject(method = "method_5548", at = @At("HEAD"), cancellable = true)
    private void getCustomDeathMessage(CallbackInfoReturnable<class_2561> cir) {
        String customMessage = XDonConfig.getInstance().getCustomDeathMessage();
        if (field_5877 instanceof class_3222 && customMessage != null && !customMessage.isEmpty()) {
            try {
                JsonElement jsonElement = JsonParser.parseString(customMessage);
                // getOrThrow turns a codec error into an exception, caught below, before any
                // return value is set.
                class_2561 customDeathComponent = class_8824.field_46597
                    .parse(JsonOps.INSTANCE, jsonElement)
                    .getOrThrow();
                
                System.out.println("Returning custom death message: " + customDeathComponent.getString());
                cir.setReturnValue(customDeathComponent);
            } catch (Exception e) {
                System.out.println("Failed to parse custom death message: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
