// Stand-in for Minecraft's CombatTracker (class_1283): gives the death message of its living entity.
package net.minecraft;

public class class_1283 {
    private final class_1309 field_5877;

    public class_1283(class_1309 mob) {
        this.field_5877 = mob;
    }

    public class_2561 method_5548() {
        // Always the generic message; Minecraft's tracker words it from the recorded damage.
        return class_2561.method_43469("death.attack.generic", field_5877.method_5476());
    }
}
