/*
 * Each handler is injected at the head of a class_329 method and cancels it when HudConfig reports
 * the matching HudElement as not visible; otherwise the method runs unchanged. Every handler reads
 * HudConfig.getInstance() on each call and keeps no state of its own, so a toggle takes effect the
 * next time the target runs. With require = 0, a target name that does not match does not fail the
 * mixin; that handler is simply not applied, and its element is never hidden. Several elements
 * gate two methods each, so those pairs always hide or show together.
 */
package xdon.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xdon.config.HudConfig;

/**
 * Mixin to control HUD element visibility
 */
@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class GuiMixin {

    // Static initializer to confirm the class is being loaded
    static {
        // Runs once when the class is initialised, whatever the config says.
        System.out.println("XDonPlugins: GuiMixin class loaded!");
    }

    /**
     * This handler takes only the graphics argument, unlike the handlers that also take a
     * class_9779, because each one declares the parameters of its own target.
     */
    @Inject(method = "method_1760", at = @At("HEAD"), cancellable = true, require = 0)
    private void hidePlayerHealthSystem(class_332 guiGraphics, CallbackInfo ci) {
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.HOTBAR_HEALTH_BAR_FOOD_BAR_ARMOR_BAR_EXPERIENCE)) {
            // These prints run on every call of the target while the element is hidden, not once
            // per toggle.
            System.out.println("XDonPlugins: Hiding PlayerHealth System via Mixin!");
            // Cancelling at HEAD returns from the void target before any of its body runs, so
            // nothing it would draw appears.
            ci.cancel();
        }
    }

    /**
     * This uses the same element as method_1760 above, so turning that one element off suppresses
     * both methods.
     */
    @Inject(method = "method_55805", at = @At("HEAD"), cancellable = true, require = 0)
    private void hideExperienceFromHotbarDecorations(class_332 guiGraphics, class_9779 deltaTracker, CallbackInfo ci) {
        // Hides all hotbar decorations, the experience bar included
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.HOTBAR_HEALTH_BAR_FOOD_BAR_ARMOR_BAR_EXPERIENCE)) {
            System.out.println("XDonPlugins: Hiding HotbarAndDecorations (Experience part hidden) via Mixin!");
            ci.cancel();
        }
    }
    
    /**
     * HOTBAR is checked separately from the combined element above, so hiding either one leaves
     * the other group's methods running.
     */
    @Inject(method = "method_1759", at = @At("HEAD"), cancellable = true, require = 0)
    private void hideHotbar(class_332 guiGraphics, class_9779 deltaTracker, CallbackInfo ci) {
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.HOTBAR)) {
            System.out.println("XDonPlugins: Hiding Hotbar (items only) via Mixin!");
            ci.cancel();
        }
    }
    
    @Inject(method = "method_1736", at = @At("HEAD"), cancellable = true, require = 0)
    private void hideCrosshair(class_332 guiGraphics, class_9779 deltaTracker, CallbackInfo ci) {
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.CROSSHAIR)) {
            System.out.println("XDonPlugins: Hiding Crosshair via Mixin!");
            ci.cancel();
        }
    }
    
    @Inject(method = "method_55802", at = @At("HEAD"), cancellable = true, require = 0)
    private void hideChat(class_332 guiGraphics, class_9779 deltaTracker, CallbackInfo ci) {
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.CHAT)) {
            System.out.println("XDonPlugins: Hiding Chat via Mixin!");
            ci.cancel();
        }
    }
    
    @Inject(method = "method_1765", at = @At("HEAD"), cancellable = true, require = 0)
    private void hidePotionEffects(class_332 guiGraphics, class_9779 deltaTracker, CallbackInfo ci) {
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.POTION_EFFECTS)) {
            System.out.println("XDonPlugins: Hiding PotionEffects via Mixin!");
            ci.cancel();
        }
    }
    
    @Inject(method = "method_1741", at = @At("HEAD"), cancellable = true, require = 0)
    private void hideVehicleHealth(class_332 guiGraphics, CallbackInfo ci) {
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.VEHICLE_HEALTH)) {
            System.out.println("XDonPlugins: Hiding VehicleHealth via Mixin!");
            ci.cancel();
        }
    }
    
    /**
     * This target takes no graphics argument, so the handler declares only the callback.
     */
    @Inject(method = "method_1758", at = @At("HEAD"), cancellable = true, require = 0)
    private void hideActionBar(CallbackInfo ci) {
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.ACTION_BAR)) {
            System.out.println("XDonPlugins: Hiding ActionBar via Mixin!");
            ci.cancel();
        }
    }
    
    /**
     * This uses the same ACTION_BAR check as method_1758, so the two can't be hidden separately.
     */
    @Inject(method = "method_55800", at = @At("HEAD"), cancellable = true, require = 0)
    private void hideOverlayMessage(class_332 guiGraphics, class_9779 deltaTracker, CallbackInfo ci) {
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.ACTION_BAR)) {
            System.out.println("XDonPlugins: Hiding OverlayMessage via Mixin!");
            ci.cancel();
        }
    }
    
    @Inject(method = "method_34004", at = @At("HEAD"), cancellable = true, require = 0)
    private void hideTitle(CallbackInfo ci) {
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.TITLE_SUBTITLE)) {
            System.out.println("XDonPlugins: Hiding Title via Mixin!");
            ci.cancel();
        }
    }
    
    /**
     * This shares TITLE_SUBTITLE with method_34004, so the subtitle is hidden only together with
     * the title.
     */
    @Inject(method = "method_34002", at = @At("HEAD"), cancellable = true, require = 0)
    private void hideSubtitle(CallbackInfo ci) {
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.TITLE_SUBTITLE)) {
            System.out.println("XDonPlugins: Hiding Subtitle via Mixin!");
            ci.cancel();
        }
    }
    
    @Inject(method = "method_1749", at = @At("HEAD"), cancellable = true, require = 0)
    private void hideSelectedItemName(class_332 guiGraphics, CallbackInfo ci) {
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.SELECTED_ITEM_NAME)) {
            System.out.println("XDonPlugins: Hiding SelectedItemName via Mixin!");
            ci.cancel();
        }
    }
    
    @Inject(method = "method_55804", at = @At("HEAD"), cancellable = true, require = 0)
    private void hidePlayerList(class_332 guiGraphics, class_9779 deltaTracker, CallbackInfo ci) {
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.PLAYER_LIST)) {
            System.out.println("XDonPlugins: Hiding PlayerList via Mixin!");
            ci.cancel();
        }
    }
    
    /**
     * DEBUG_INFO gates only this one method; no other handler reads it.
     */
    @Inject(method = "method_70838", at = @At("HEAD"), cancellable = true, require = 0)
    private void hideDebugInfo(class_332 guiGraphics, CallbackInfo ci) {
        if (!HudConfig.getInstance().isElementVisible(HudConfig.HudElement.DEBUG_INFO)) {
            System.out.println("XDonPlugins: Hiding DebugInfo via Mixin!");
            ci.cancel();
        }
    }
}
