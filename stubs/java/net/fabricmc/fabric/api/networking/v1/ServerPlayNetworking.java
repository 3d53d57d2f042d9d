// Stand-in for Fabric API's ServerPlayNetworking: sends payloads to players' clients and runs the
// server's receivers for payloads that come from them.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Only the local player has a client here; other players' payloads are encoded and counted. */
    public static void send(class_3222 player, class_8710 payload) {
        byte[] bytes = PayloadTypeRegistry.playS2C().encode(payload);
        player.field_13987.sent++;
        if (player.isLocal()) {
            // Delivered at once on this thread; Fabric's client handles it later on its main
            // thread.
            ClientPlayNetworking.receive(payload.method_56479(), bytes);
        }
    }

    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710.class_9154<?> type, byte[] bytes) {
        class_8710 payload = PayloadTypeRegistry.playC2S().decode(type, bytes);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(type);
        if (handler != null) {
            handler.receive(payload, new Context(player.method_73183().method_8503(), player));
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, class_3222 player) {
    }
}
