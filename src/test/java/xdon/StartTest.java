/*
 * Checks what TestGame.start sets up: the config file, the four item components registered in
 * class_7923.field_49658 under their xdp_ names, the payload types in each direction's
 * PayloadTypeRegistry, and the command roots on server and client. It also counts the mixin
 * handlers injected into class_329.
 */
package xdon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_7923;

import xdon.component.XDonComponents;
import xdon.network.ConfigSyncPayload;
import xdon.network.DropCommandPayload;
import xdon.network.HudConfigPayload;
import xdon.network.LeftClickCommandPayload;

class StartTest {
    @Test
    void startWritesConfigRegistersComponentsPayloadsAndCommands() {
        class_310 client = TestGame.start();

        assertTrue(Files.exists(Path.of("config", "xdonplugins.json")));
        assertSame(XDonComponents.RIGHTCLICK_FUNCTION, class_7923.field_49658.method_10223("xdp_rightclick_function"));
        assertSame(XDonComponents.LEFTCLICK_FUNCTION, class_7923.field_49658.method_10223("xdp_leftclick_function"));
        assertSame(XDonComponents.DROP_FUNCTION, class_7923.field_49658.method_10223("xdp_drop_function"));
        assertSame(XDonComponents.PICKUP_FUNCTION, class_7923.field_49658.method_10223("xdp_pickup_function"));

        PayloadTypeRegistry s2c = PayloadTypeRegistry.playS2C();
        PayloadTypeRegistry c2s = PayloadTypeRegistry.playC2S();
        assertNotNull(s2c.get(ConfigSyncPayload.TYPE));
        assertNotNull(s2c.get(HudConfigPayload.TYPE));
        assertNotNull(c2s.get(LeftClickCommandPayload.TYPE));
        assertNotNull(c2s.get(DropCommandPayload.TYPE));
        // A type registered for one direction is not found in the other, and the lookup throws
        // IllegalArgumentException instead of returning null.
        assertThrows(IllegalArgumentException.class, () -> c2s.get(ConfigSyncPayload.TYPE));
        assertThrows(IllegalArgumentException.class, () -> s2c.get(DropCommandPayload.TYPE));

        var serverRoot = client.server.method_3734().method_9235().getRoot();
        assertNotNull(serverRoot.getChild("xdp:kick"));
        assertNotNull(serverRoot.getChild("xdp:config"));
        assertNotNull(serverRoot.getChild("xdp:screen"));
        assertNotNull(client.field_1724.field_3944.clientCommands.getRoot().getChild("xdp:screen"));
    }

    @Test
    void everyGuiMixinHandlerLandsInItsTarget() {
        // Mixin gives the handler methods it merges into a target the handler$ prefix, so 14 must
        // change whenever a handler aimed at class_329 is added or removed. The class already
        // carries them because BootListener boots the loader before any test class loads.
        long handlers = Arrays.stream(class_329.class.getDeclaredMethods()).filter(m -> m.getName().startsWith("handler$")).count();
        assertEquals(14, handlers);
    }
}
