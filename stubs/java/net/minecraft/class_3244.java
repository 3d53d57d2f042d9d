// Stand-in for Minecraft's ServerGamePacketListenerImpl (class_3244): a player's connection to the server.
package net.minecraft;

public class class_3244 {
    private final class_3222 player;
    /** Payloads encoded for this player. */
    public int sent;

    class_3244(class_3222 player) {
        this.player = player;
    }

    public void method_52396(class_2561 reason) {
        player.server.method_3760().method_14571().remove(player);
        class_310.show(player.name, "kicked: " + reason.getString());
    }
}
