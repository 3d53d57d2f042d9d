// Stand-in for Minecraft's StreamCodec (class_9139): writes a value into a buffer and reads it back.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    static <B, V> class_9139<B, V> method_56437(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public V decode(B buf) {
                return decoder.apply(buf);
            }

            @Override
            public void encode(B buf, V value) {
                encoder.accept(buf, value);
            }
        };
    }

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> factory) {
        return method_56437((buf, value) -> codec1.encode(buf, getter1.apply(value)), buf -> factory.apply(codec1.decode(buf)));
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> getter1,
            class_9139<? super B, T2> codec2, Function<C, T2> getter2, BiFunction<T1, T2, C> factory) {
        return method_56437((buf, value) -> {
            codec1.encode(buf, getter1.apply(value));
            codec2.encode(buf, getter2.apply(value));
        }, buf -> factory.apply(codec1.decode(buf), codec2.decode(buf)));
    }
}
