// Replacement of DFU's com.mojang.serialization.JsonOps: DynamicOps over Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.stream.Stream;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement empty() { return JsonNull.INSTANCE; }

    public JsonElement createNumeric(Number value) { return new JsonPrimitive(value); }

    public JsonElement createBoolean(boolean value) { return new JsonPrimitive(value); }

    public JsonElement createString(String value) { return new JsonPrimitive(value); }

    public JsonElement createList(Stream<JsonElement> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    public JsonElement createMap(Map<String, JsonElement> entries) {
        JsonObject object = new JsonObject();
        entries.forEach(object::add);
        return object;
    }

    public DataResult<Number> getNumberValue(JsonElement input) {
        // Only JSON numbers pass here, while DFU's JsonOps also reads a boolean as 1 or 0.
        return input instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : not("number", input);
    }

    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        // Only JSON booleans pass here, while DFU's JsonOps also reads a number as true when it is
        // non-zero.
        return input instanceof JsonPrimitive p && p.isBoolean() ? DataResult.success(p.getAsBoolean()) : not("boolean", input);
    }

    public DataResult<String> getStringValue(JsonElement input) {
        return input instanceof JsonPrimitive p && !p.isBoolean() ? DataResult.success(p.getAsString()) : not("string", input);
    }

    public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
        return input instanceof JsonArray a ? DataResult.success(a.asList().stream()) : not("json array", input);
    }

    public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
        if (!(input instanceof JsonObject o)) return not("json object", input);
        Map<String, JsonElement> entries = new LinkedHashMap<>(o.asMap());
        entries.values().removeIf(JsonElement::isJsonNull);
        return DataResult.success(entries);
    }

    private static <R> DataResult<R> not(String what, JsonElement input) { return DataResult.error(() -> "Not a " + what + ": " + input); }
}
