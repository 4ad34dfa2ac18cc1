// Stand-in for Minecraft's net.minecraft.tags.TagLoader: plain, reads a registry's tags (lists of ids) from the data pack.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class TagLoader {
    public static <T> Map<TagKey<T>, List<Holder<T>>> loadTagsForRegistry(ResourceManager manager, Registry<T> registry) {
        FileToIdConverter files = FileToIdConverter.json("tags/" + registry.key().identifier().getPath());
        Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
        for (Map.Entry<Identifier, List<Resource>> file : files.listMatchingResourceStacks(manager).entrySet()) {
            List<Holder<T>> values = tags.computeIfAbsent(TagKey.create(registry.key(), files.fileToId(file.getKey())), key -> new ArrayList<>());
            for (Resource resource : file.getValue()) {
                try (Reader reader = resource.openAsReader()) {
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        // Values are read as plain ids, unregistered ones dropped; Minecraft also
                        // takes tag references, optional entries and the replace flag, and fails
                        // on a missing required id.
                        registry.get(Identifier.parse(value.getAsString())).ifPresent(values::add);
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return tags;
    }
}
