// Stand-in for Minecraft's InteractionResult (class_1269).
package net.minecraft;

public final class class_1269 {
    /**
     * Lacks Minecraft's FAIL and CONSUME results.
     */
    public static final class_1269 field_5812 = new class_1269("SUCCESS");
    public static final class_1269 field_5811 = new class_1269("PASS");
    private final String name;

    private class_1269(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
