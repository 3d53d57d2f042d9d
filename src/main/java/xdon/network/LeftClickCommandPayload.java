/*
 * Carries a left-click command from client to server; the server receiver turns both "home" and
 * "/home" into "/home" before running it as the sending player, and it logs any exception.
 */
package xdon.network;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Network payload for sending left-click command execution from client to server.
 */
public record LeftClickCommandPayload(String command) implements class_8710 {
    
    public static final class_8710.class_9154<LeftClickCommandPayload> TYPE = class_8710.method_56483("xdp_leftclick_command");
    
    /**
     * Codec with the command string as its only field.
     */
    public static final class_9139<class_9129, LeftClickCommandPayload> STREAM_CODEC = class_9139.method_56434(
        class_9139.method_56437((class_9129 buf, String command) -> buf.method_10814(command), (class_9129 buf) -> buf.method_19772()), LeftClickCommandPayload::command,
        LeftClickCommandPayload::new
    );
    
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
