// Stand-in for Minecraft's Gui (class_329): draws the HUD elements, then HudRenderCallback.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    private class_2561 overlayMessage;
    private class_2561 title;
    private class_2561 subtitle;

    public void method_1753(class_332 graphics, class_9779 deltaTracker) {
        method_55805(graphics, deltaTracker);
        method_1736(graphics, deltaTracker);
        method_1765(graphics, deltaTracker);
        method_1749(graphics);
        method_55800(graphics, deltaTracker);
        if (title != null) {
            graphics.draw("title: " + title.getString());
        }
        if (subtitle != null) {
            graphics.draw("subtitle: " + subtitle.getString());
        }
        method_55802(graphics, deltaTracker);
        method_55804(graphics, deltaTracker);
        method_70838(graphics);
        HudRenderCallback.EVENT.invoker().onHudRender(graphics, deltaTracker);
    }

    private void method_55805(class_332 graphics, class_9779 deltaTracker) {
        method_1759(graphics, deltaTracker);
        method_1760(graphics);
        method_1741(graphics);
        graphics.draw("experience bar");
    }

    private void method_1759(class_332 graphics, class_9779 deltaTracker) {
        graphics.draw("hotbar items");
    }

    private void method_1760(class_332 graphics) {
        graphics.draw("health, food and armour");
    }

    private void method_1741(class_332 graphics) {
        graphics.draw("vehicle health");
    }

    private void method_1736(class_332 graphics, class_9779 deltaTracker) {
        graphics.draw("crosshair");
    }

    private void method_1765(class_332 graphics, class_9779 deltaTracker) {
        graphics.draw("effects");
    }

    private void method_1749(class_332 graphics) {
        graphics.draw("selected item name");
    }

    private void method_55800(class_332 graphics, class_9779 deltaTracker) {
        if (overlayMessage != null) {
            graphics.draw("action bar: " + overlayMessage.getString());
        }
    }

    private void method_55802(class_332 graphics, class_9779 deltaTracker) {
        graphics.draw("chat");
    }

    private void method_55804(class_332 graphics, class_9779 deltaTracker) {
        graphics.draw("player list");
    }

    private void method_70838(class_332 graphics) {
        graphics.draw("debug info");
    }

    /**
     * animateColor is ignored and the message stays until it is replaced, where the game fades it
     * out after a few seconds.
     */
    public void method_1758(class_2561 message, boolean animateColor) {
        overlayMessage = message;
    }

    /**
     * The title and subtitle here stay drawn until replaced, unlike the game, which shows them for
     * set fade-in, stay and fade-out times.
     */
    public void method_34004(class_2561 title) {
        this.title = title;
    }

    public void method_34002(class_2561 subtitle) {
        this.subtitle = subtitle;
    }
}
