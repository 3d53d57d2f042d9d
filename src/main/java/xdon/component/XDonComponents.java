/*
 * Declares four string-valued data component types and registers them in the game's data component
 * registry. Each pairs Codec.STRING, used for saved data, with a string packet codec used for
 * network sync. register must be called to add them under the xdp_ ids below.
 */
package xdon.component;

import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public class XDonComponents {
    /**
     * Each field is a distinct type object even though all four are built identically, so
     * identity, not shape, tells them apart.
     */
    public static final class_9331<String> RIGHTCLICK_FUNCTION =
            class_9331.<String>method_57873()
                    .method_57881(Codec.STRING)
                    .method_57882(class_9135.field_48554)
                    .method_57880();

    public static final class_9331<String> LEFTCLICK_FUNCTION =
            class_9331.<String>method_57873()
                    .method_57881(Codec.STRING)
                    .method_57882(class_9135.field_48554)
                    .method_57880();

    public static final class_9331<String> DROP_FUNCTION =
            class_9331.<String>method_57873()
                    .method_57881(Codec.STRING)
                    .method_57882(class_9135.field_48554)
                    .method_57880();
    public static final class_9331<String> PICKUP_FUNCTION =
            class_9331.<String>method_57873()
                    .method_57881(Codec.STRING)
                    .method_57882(class_9135.field_48554)
                    .method_57880();

    /**
     * Registers under plain string ids with an xdp_ prefix; each id must be unique within the
     * registry.
     */
    public static void register() {
        class_2378.method_10226(class_7923.field_49658, "xdp_rightclick_function", RIGHTCLICK_FUNCTION);
        class_2378.method_10226(class_7923.field_49658, "xdp_leftclick_function", LEFTCLICK_FUNCTION);
        class_2378.method_10226(class_7923.field_49658, "xdp_drop_function", DROP_FUNCTION);
        class_2378.method_10226(class_7923.field_49658, "xdp_pickup_function", PICKUP_FUNCTION);
    }
}
