package xdon;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Boots the stand-in loader before any test class loads, as the game's launcher does, so that the
 * tests run with the mixins applied.
 */
public class BootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            FabricLoader.boot();
        } catch (Exception e) {
            // The listener method cannot throw checked exceptions, so a boot failure is rethrown
            // unchecked and stops the run.
            throw new IllegalStateException(e);
        }
    }
}
