// Stand-in for Minecraft's FriendlyByteBuf (class_2540): writes to new bytes, reads from given ones.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    /**
     * Writes land in a separate array, so reads never see them, unlike the game's buffer, which
     * reads back what it writes.
     */
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final ByteArrayInputStream in;

    public class_2540(byte[] bytes) {
        this.in = new ByteArrayInputStream(bytes);
    }

    public byte[] toByteArray() {
        return written.toByteArray();
    }

    private int readByte() {
        int value = in.read();
        if (value < 0) {
            throw new IndexOutOfBoundsException("No more bytes to read");
        }
        return value;
    }

    /** Two bytes of length, then the UTF-8 bytes. */
    public class_2540 method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // The game writes a VarInt length instead.
        written.write(bytes.length >> 8);
        written.write(bytes.length);
        written.writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        int length = readByte() << 8 | readByte();
        byte[] bytes = new byte[length];
        if (in.readNBytes(bytes, 0, length) < length) {
            throw new IndexOutOfBoundsException("No more bytes to read");
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public class_2540 method_52964(boolean value) {
        written.write(value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }
}
