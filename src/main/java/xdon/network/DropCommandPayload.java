/*
 * Carries a command string from client to server; the receiver in XDonNetworking strips one
 * leading slash, re-adds it, and runs the command as the sending player.
 */
package xdon.network;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Network packet for sending configured drop commands to the server
 */
public record DropCommandPayload(String command) implements class_8710 {
    public static final class_8710.class_9154<DropCommandPayload> TYPE = class_8710.method_56483("xdp_drop_command");
    /**
     * Single-field codec: the string is written, then read back and passed to the record
     * constructor.
     */
    public static final class_9139<class_9129, DropCommandPayload> STREAM_CODEC = class_9139.method_56434(
        class_9139.method_56437((class_9129 buf, String command) -> buf.method_10814(command), (class_9129 buf) -> buf.method_19772()), DropCommandPayload::command,
        DropCommandPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
