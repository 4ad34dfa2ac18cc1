// Replacement of DFU's com.mojang.serialization.DynamicOps: reads and builds values of one format (maps keyed by strings).
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number value);

    T createBoolean(boolean value);

    T createString(String value);

    T createList(Stream<T> values);

    T createMap(Map<String, T> entries);

    DataResult<Number> getNumberValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<Map<String, T>> getMap(T input);
}
