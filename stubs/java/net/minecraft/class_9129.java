// Stand-in for Minecraft's RegistryFriendlyByteBuf (class_9129).
package net.minecraft;

public class class_9129 extends class_2540 {
    public class_9129(byte[] bytes) {
        super(bytes);
    }
}
