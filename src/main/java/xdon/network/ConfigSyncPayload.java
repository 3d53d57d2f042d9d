/*
 * Carries one server-to-client setting as a key and boolean; ClientNetworking stores the inverted
 * boolean in XDonConfig and ignores unknown keys.
 */
package xdon.network;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Network payload for syncing configuration settings from server to client.
 */
public record ConfigSyncPayload(String configKey, boolean value) implements class_8710 {
    
    public static final class_8710.class_9154<ConfigSyncPayload> TYPE = class_8710.method_56483("xdp_config_sync");
    
    /**
     * Encodes the key, then the boolean, and decodes them in that same order before calling the
     * record constructor, so both sides depend on this field order.
     */
    public static final class_9139<class_2540, ConfigSyncPayload> STREAM_CODEC = class_9139.method_56435(
        class_9139.method_56437((class_2540 buf, String key) -> buf.method_10814(key), (class_2540 buf) -> buf.method_19772()), ConfigSyncPayload::configKey,
        class_9139.method_56437((class_2540 buf, Boolean value) -> buf.method_52964(value), (class_2540 buf) -> buf.readBoolean()), ConfigSyncPayload::value,
        ConfigSyncPayload::new
    );
    
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
