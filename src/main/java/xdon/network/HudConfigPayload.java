/*
 * Carries one HUD element's visibility from server to client; ClientNetworking resolves
 * elementName through HudConfig.HudElement.fromName, sets the visibility when a match is found,
 * and logs an error for unknown names.
 */
package xdon.network;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Network payload for syncing HUD element configuration from server to client.
 */
public record HudConfigPayload(String elementName, boolean visible) implements class_8710 {
    
    public static final class_8710.class_9154<HudConfigPayload> TYPE = class_8710.method_56483("xdonplugins_hud_config");
    
    /**
     * Writes the name before the boolean and reads them back in that order into the record
     * constructor.
     */
    public static final class_9139<class_2540, HudConfigPayload> STREAM_CODEC = class_9139.method_56435(
        class_9139.method_56437((class_2540 buf, String name) -> buf.method_10814(name), (class_2540 buf) -> buf.method_19772()), HudConfigPayload::elementName,
        class_9139.method_56437((class_2540 buf, Boolean visible) -> buf.method_52964(visible), (class_2540 buf) -> buf.readBoolean()), HudConfigPayload::visible,
        HudConfigPayload::new
    );
    
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
