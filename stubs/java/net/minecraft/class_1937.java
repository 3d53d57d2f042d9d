// Stand-in for Minecraft's Level (class_1937): the server's level, or the client's with no server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private final MinecraftServer server;

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    public boolean method_8608() {
        // Here client side means having no server; Minecraft keeps a separate flag.
        return server == null;
    }

    public MinecraftServer method_8503() {
        return server;
    }
}
