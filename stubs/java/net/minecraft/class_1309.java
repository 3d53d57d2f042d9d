// Stand-in for Minecraft's LivingEntity (class_1309): what can die, with its combat tracker.
package net.minecraft;

public abstract class class_1309 {
    private final class_1283 combatTracker = new class_1283(this);

    public class_1283 method_6066() {
        return combatTracker;
    }

    public abstract class_2561 method_5476();
}
