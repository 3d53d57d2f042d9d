/*
 * Registers one HUD render callback that draws nothing. It counts calls in a static counter and,
 * on every 200th call, prints the count and the visibility HudConfig reports for three elements.
 * The counter is private to this class, only this callback changes it, and it is never reset.
 */
package xdon.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import xdon.config.HudConfig;

@Environment(EnvType.CLIENT)
public class HudRenderer {
    /**
     * It starts at 0 and is incremented before the modulo check, so output first appears on call
     * 200, then on calls 400, 600 and so on.
     */
    private static int debugCounter = 0;

    public static void register() {
        System.out.println("XDonPlugins: HudRenderer.register() called!");

        HudRenderCallback.EVENT.register((guiGraphics, tickDelta) -> {
            debugCounter++;

            // 每200帧输出一次调试信息
            if (debugCounter % 200 == 0) {
                System.out.println("XDonPlugins: HudRenderCallback working! Frame: " + debugCounter);

                // 检查HUD配置状态
                boolean crosshairVisible = HudConfig.getInstance().isElementVisible(HudConfig.HudElement.CROSSHAIR);
                boolean hotbarHealthSystemVisible = HudConfig.getInstance().isElementVisible(HudConfig.HudElement.HOTBAR_HEALTH_BAR_FOOD_BAR_ARMOR_BAR_EXPERIENCE);
                boolean hotbarVisible = HudConfig.getInstance().isElementVisible(HudConfig.HudElement.HOTBAR);

                System.out.println("XDonPlugins: Crosshair: " + crosshairVisible +
                        ", HotbarHealthSystem: " + hotbarHealthSystemVisible +
                        ", Hotbar: " + hotbarVisible);
            }
        });
    }
}
