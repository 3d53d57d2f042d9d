// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, per direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Play phase only; Fabric API also has configuration registries.
 */
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    /**
     * Returns nothing, where Fabric API gives back the type paired with its codec.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) {
            throw new IllegalArgumentException("Packet type " + id.id() + " is already registered!");
        }
    }

    @SuppressWarnings("unchecked")
    public class_9139<class_9129, class_8710> get(class_8710.class_9154<?> id) {
        class_9139<? super class_9129, ?> codec = codecs.get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Packet type " + id.id() + " is not registered in this direction");
        }
        return (class_9139<class_9129, class_8710>) codec;
    }

    /** The sending end: the payload's bytes. */
    public byte[] encode(class_8710 payload) {
        class_9129 buf = new class_9129(new byte[0]);
        get(payload.method_56479()).encode(buf, payload);
        return buf.toByteArray();
    }

    /** The receiving end: the payload read back from its bytes. */
    public class_8710 decode(class_8710.class_9154<?> id, byte[] bytes) {
        return get(id).decode(new class_9129(bytes));
    }
}
