// Stand-in for Minecraft's Options (class_315): the drop and attack keys.
package net.minecraft;

public class class_315 {
    public final class_304 field_1869 = new class_304();
    public final class_304 field_1886 = new class_304();
}
