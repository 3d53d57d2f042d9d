package xdon;

import net.minecraft.class_310;
import net.minecraft.class_3222;

import xdon.config.HudConfig;
import xdon.config.XDonConfig;

/** A fresh game with players Dev (local) and Alex, and the mod's settings at their defaults. */
final class TestGame {
    /**
     * The config singletons outlive each test, so every setting is reset here. The log is also
     * cleared so assertions see only this test's lines.
     */
    static class_310 start() {
        XDonConfig config = XDonConfig.getInstance();
        config.setDisableCommandWarnings(false);
        config.setCustomDeathMessage(null);
        config.setCustomAdvancementMessage(null);
        config.setHideInventoryGui(false);
        for (HudConfig.HudElement element : HudConfig.HudElement.values()) {
            HudConfig.getInstance().setElementVisible(element, true);
        }
        class_310.LOG.clear();
        return class_310.start("Dev", "Alex");
    }

    /** Dev types the line in chat. */
    static void chat(String line) {
        // Drops the leading slash, so every line given here must start with "/".
        class_310.method_1551().field_1724.field_3944.method_45730(line.substring(1));
    }

    static class_3222 player(String name) {
        return class_310.method_1551().server.method_3760().method_14566(name);
    }
}
