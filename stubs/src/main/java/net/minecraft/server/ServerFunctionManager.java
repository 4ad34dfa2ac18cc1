// Stand-in for Minecraft's net.minecraft.server.ServerFunctionManager: the data pack's functions and function tags, and running them.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.functions.CommandFunction;
import net.minecraft.commands.functions.PlainTextFunction;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

import org.jetbrains.annotations.Nullable;

public class ServerFunctionManager {
    private static final FileToIdConverter FUNCTIONS = new FileToIdConverter("function", ".mcfunction");
    private static final FileToIdConverter FUNCTION_TAGS = FileToIdConverter.json("tags/function");

    private static final int MAX_FUNCTION_DEPTH = 128;

    private final MinecraftServer server;
    private final Map<Identifier, CommandFunction<CommandSourceStack>> functions = new LinkedHashMap<>();
    private final Map<Identifier, List<CommandFunction<CommandSourceStack>>> tags = new LinkedHashMap<>();
    private int depth;

    public ServerFunctionManager(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Functions and tags are read straight from the resource manager here, rather than supplied by
     * the server's reloadable resources as in Minecraft.
     */
    public void reload(ResourceManager resourceManager) {
        this.functions.clear();
        this.tags.clear();
        for (Map.Entry<Identifier, Resource> entry : FUNCTIONS.listMatchingResources(resourceManager).entrySet()) {
            Identifier id = FUNCTIONS.fileToId(entry.getKey());
            try (BufferedReader reader = entry.getValue().openAsReader()) {
                // A function that cannot be read aborts the whole reload, whereas Minecraft logs
                // the failure and skips that function.
                this.functions.put(id, CommandFunction.fromLines(id, reader.lines().toList()));
            } catch (IOException e) {
                throw new IllegalStateException("Couldn't read function " + id, e);
            }
        }
        Map<Identifier, List<String>> tagEntries = new LinkedHashMap<>();
        for (Map.Entry<Identifier, List<Resource>> entry : FUNCTION_TAGS.listMatchingResourceStacks(resourceManager).entrySet()) {
            List<String> values = new ArrayList<>();
            for (Resource resource : entry.getValue()) {
                try (Reader reader = resource.openAsReader()) {
                    var json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) {
                        values.clear();
                    }
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("Couldn't read function tag " + entry.getKey(), e);
                }
            }
            tagEntries.put(FUNCTION_TAGS.fileToId(entry.getKey()), values);
        }
        for (Identifier tag : tagEntries.keySet()) {
            Set<CommandFunction<CommandSourceStack>> resolved = new LinkedHashSet<>();
            this.resolveTag(tag, tagEntries, resolved, new LinkedHashSet<>());
            this.tags.put(tag, List.copyOf(resolved));
        }
    }

    private void resolveTag(Identifier tag, Map<Identifier, List<String>> tagEntries, Set<CommandFunction<CommandSourceStack>> out, Set<Identifier> visiting) {
        if (!visiting.add(tag)) {
            return;
        }
        for (String value : tagEntries.getOrDefault(tag, List.of())) {
            if (value.startsWith("#")) {
                this.resolveTag(Identifier.parse(value.substring(1)), tagEntries, out, visiting);
            } else {
                CommandFunction<CommandSourceStack> function = this.functions.get(Identifier.parse(value));
                // Unknown function ids are dropped silently, whereas Minecraft's tag loading
                // rejects a tag with missing required entries and reports it.
                if (function != null) {
                    out.add(function);
                }
            }
        }
    }

    public Optional<CommandFunction<CommandSourceStack>> get(Identifier id) {
        return Optional.ofNullable(this.functions.get(id));
    }

    @Nullable
    public List<CommandFunction<CommandSourceStack>> getTag(Identifier id) {
        return this.tags.get(id);
    }

    public Iterable<Identifier> getFunctionNames() {
        return Collections.unmodifiableSet(this.functions.keySet());
    }

    public Iterable<Identifier> getTagNames() {
        return Collections.unmodifiableSet(this.tags.keySet());
    }

    public int execute(CommandFunction<CommandSourceStack> function, CommandSourceStack source) {
        // Functions other than plain-text ones, such as macro functions, are not run and give 0,
        // and nesting simply stops at 128 instead of following Minecraft's command-chain limits.
        if (!(function instanceof PlainTextFunction<CommandSourceStack> plain) || this.depth >= MAX_FUNCTION_DEPTH) {
            return 0;
        }
        this.depth++;
        try {
            for (String command : plain.commands()) {
                this.server.getCommands().performPrefixedCommand(source, command);
            }
        } finally {
            this.depth--;
        }
        return plain.commands().size();
    }
}
