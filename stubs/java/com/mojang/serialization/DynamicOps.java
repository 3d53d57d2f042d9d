// Stand-in for DataFixerUpper's DynamicOps: reads strings, map entries and lists of a format.
package com.mojang.serialization;

import java.util.stream.Stream;

public interface DynamicOps<T> {
    DataResult<String> getStringValue(T input);

    DataResult<T> get(T input, String key);

    DataResult<Stream<T>> getStream(T input);
}
