// Replacement of DFU's com.mojang.serialization.JsonOps: DynamicOps over Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {}

    @Override public JsonElement empty() { return JsonNull.INSTANCE; }

    @Override public JsonElement createNumeric(Number value) { return new JsonPrimitive(value); }

    @Override public JsonElement createBoolean(boolean value) { return new JsonPrimitive(value); }

    @Override public JsonElement createString(String value) { return new JsonPrimitive(value); }

    @Override public JsonElement createList(Stream<JsonElement> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    @Override public JsonElement createMap(Map<String, JsonElement> entries) {
        JsonObject object = new JsonObject();
        entries.forEach(object::add);
        return object;
    }

    @Override public DataResult<Number> getNumberValue(JsonElement input) {
        if (input instanceof JsonPrimitive p && p.isNumber()) return DataResult.success(p.getAsNumber());
        if (input instanceof JsonPrimitive p && p.isBoolean()) return DataResult.success(p.getAsBoolean() ? 1 : 0);
        return DataResult.error(() -> "Not a number: " + input);
    }

    @Override public DataResult<Boolean> getBooleanValue(JsonElement input) {
        if (input instanceof JsonPrimitive p && p.isBoolean()) return DataResult.success(p.getAsBoolean());
        if (input instanceof JsonPrimitive p && p.isNumber()) return DataResult.success(p.getAsNumber().byteValue() != 0);
        return DataResult.error(() -> "Not a boolean: " + input);
    }

    @Override public DataResult<String> getStringValue(JsonElement input) {
        if (input instanceof JsonPrimitive p && (p.isString() || p.isNumber())) return DataResult.success(p.getAsString());
        return DataResult.error(() -> "Not a string: " + input);
    }

    @Override public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
        if (input instanceof JsonArray array) return DataResult.success(StreamSupport.stream(array.spliterator(), false));
        return DataResult.error(() -> "Not a json array: " + input);
    }

    @Override public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
        if (!(input instanceof JsonObject object)) return DataResult.error(() -> "Not a json object: " + input);
        Map<String, JsonElement> entries = new LinkedHashMap<>();
        object.entrySet().forEach(e -> { if (!e.getValue().isJsonNull()) entries.put(e.getKey(), e.getValue()); });
        return DataResult.success(entries);
    }

    @Override public DataResult<JsonElement> mergeToPrimitive(JsonElement prefix, JsonElement value) {
        if (prefix.isJsonNull()) return DataResult.success(value);
        return DataResult.error(() -> "Cannot append a primitive value " + value + " to " + prefix);
    }

    @Override public DataResult<JsonElement> mergeToList(JsonElement prefix, List<JsonElement> values) {
        if (!prefix.isJsonNull() && !prefix.isJsonArray()) return DataResult.error(() -> "mergeToList called with not a list: " + prefix);
        JsonArray array = prefix.isJsonArray() ? prefix.getAsJsonArray().deepCopy() : new JsonArray();
        values.forEach(array::add);
        return DataResult.success(array);
    }

    @Override public DataResult<JsonElement> mergeToMap(JsonElement prefix, Map<String, JsonElement> entries) {
        if (!prefix.isJsonNull() && !prefix.isJsonObject()) return DataResult.error(() -> "mergeToMap called with not a map: " + prefix);
        JsonObject object = prefix.isJsonObject() ? prefix.getAsJsonObject().deepCopy() : new JsonObject();
        entries.forEach(object::add);
        return DataResult.success(object);
    }

    @Override public String toString() { return "JSON"; }
}
