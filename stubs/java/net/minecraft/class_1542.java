// Stand-in for Minecraft's ItemEntity (class_1542): an item lying in the world.
package net.minecraft;

public class class_1542 {
    private final class_1799 stack;
    /**
     * Never counts down here; in Minecraft the delay drops by one each tick.
     */
    private final int pickupDelay;
    private boolean alive = true;

    public class_1542(class_1799 stack, int pickupDelay) {
        this.stack = stack;
        this.pickupDelay = pickupDelay;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public boolean method_5805() {
        return alive;
    }

    public boolean method_6977() {
        return pickupDelay > 0;
    }

    /** A player touches the item and takes it, once its pickup delay is over and if there is room. */
    public void method_5694(class_1657 player) {
        if (alive && !method_6977() && !player.inventoryFull) {
            alive = false;
            class_310.show(player.name, "picked up an item");
        }
    }
}
