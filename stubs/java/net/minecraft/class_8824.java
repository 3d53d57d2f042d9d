// Stand-in for Minecraft's ComponentSerialization (class_8824): the codec of JSON texts.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

public class class_8824 {
    /** A string, or an object with "text" and an optional "extra" list of further texts. */
    public static final Codec<class_2561> field_46597 = new Codec<>() {
        @Override
        public <T> DataResult<class_2561> parse(DynamicOps<T> ops, T input) {
            Optional<String> plain = ops.getStringValue(input).result();
            if (plain.isPresent()) {
                return DataResult.success(class_2561.method_43470(plain.get()));
            }
            // Only text and extra are read: translate and other content fail, style keys are
            // dropped, and a top-level list fails, though the game's codec accepts all of these.
            Optional<String> text = ops.get(input, "text").result().flatMap(value -> ops.getStringValue(value).result());
            if (text.isEmpty()) {
                return DataResult.error(() -> "Not a text component: " + input);
            }
            class_5250 component = class_2561.method_43470(text.get());
            List<T> extra = ops.get(input, "extra").result().flatMap(value -> ops.getStream(value).result()).map(Stream::toList).orElse(List.of());
            for (T part : extra) {
                DataResult<class_2561> sibling = parse(ops, part);
                if (sibling.result().isEmpty()) {
                    return sibling;
                }
                component.method_10852(sibling.getOrThrow());
            }
            return DataResult.success(component);
        }
    };
}
