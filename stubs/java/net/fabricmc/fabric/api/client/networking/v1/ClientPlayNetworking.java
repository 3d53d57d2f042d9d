// Stand-in for Fabric API's ClientPlayNetworking: sends payloads to the integrated server and runs
// the client's receivers for payloads that come from it.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /**
     * Delivers to the server's receivers at once, where Fabric API sends a packet over the
     * connection.
     */
    public static void send(class_8710 payload) {
        byte[] bytes = PayloadTypeRegistry.playC2S().encode(payload);
        ServerPlayNetworking.receive(class_310.method_1551().field_1724.field_3944.serverPlayer(), payload.method_56479(), bytes);
    }

    @SuppressWarnings("unchecked")
    public static void receive(class_8710.class_9154<?> type, byte[] bytes) {
        class_8710 payload = PayloadTypeRegistry.playS2C().decode(type, bytes);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(type);
        if (handler != null) {
            handler.receive(payload, new Context(class_310.method_1551()));
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
