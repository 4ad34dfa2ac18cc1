// Stand-in for Minecraft's net.minecraft.server.packs.resources.MultiPackResourceManager: plain, over data pack folders.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;

public class MultiPackResourceManager implements CloseableResourceManager {
    private final List<Path> packRoots;

    public MultiPackResourceManager(List<Path> packRoots) {
        this.packRoots = List.copyOf(packRoots);
    }

    public static List<Path> packsInFolder(Path folder) {
        if (Files.isDirectory(folder.resolve("data"))) {
            return List.of(folder);
        }
        List<Path> packs = new ArrayList<>();
        if (Files.isDirectory(folder)) {
            try (Stream<Path> children = Files.list(folder)) {
                children.filter(child -> Files.isDirectory(child.resolve("data"))).sorted().forEach(packs::add);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return packs;
    }

    @Override
    public Optional<Resource> getResource(Identifier id) {
        for (int i = this.packRoots.size() - 1; i >= 0; i--) {
            Path root = this.packRoots.get(i);
            Path file = root.resolve("data").resolve(id.getNamespace()).resolve(id.getPath());
            if (Files.isRegularFile(file)) {
                return Optional.of(new Resource(packId(root), file));
            }
        }
        return Optional.empty();
    }

    @Override
    public Map<Identifier, Resource> listResources(String path, Predicate<Identifier> filter) {
        Map<Identifier, Resource> resources = new TreeMap<>();
        this.listResourceStacks(path, filter).forEach((id, stack) -> resources.put(id, stack.get(stack.size() - 1)));
        return resources;
    }

    @Override
    public Map<Identifier, List<Resource>> listResourceStacks(String path, Predicate<Identifier> filter) {
        Map<Identifier, List<Resource>> stacks = new TreeMap<>();
        for (Path root : this.packRoots) {
            for (Map.Entry<String, Path> namespace : namespaceFolders(root).entrySet()) {
                Path folder = namespace.getValue().resolve(path);
                if (!Files.isDirectory(folder)) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(folder)) {
                    for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                        String relative = namespace.getValue().relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
                        if (!Identifier.isValidPath(relative)) {
                            continue;
                        }
                        Identifier id = Identifier.fromNamespaceAndPath(namespace.getKey(), relative);
                        if (filter.test(id)) {
                            stacks.computeIfAbsent(id, k -> new ArrayList<>()).add(new Resource(packId(root), file));
                        }
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return stacks;
    }

    /**
     * Closes nothing, while Minecraft's manager closes each of its packs.
     */
    @Override
    public void close() {
    }

    private static String packId(Path root) {
        Path name = root.toAbsolutePath().normalize().getFileName();
        return "file/" + (name == null ? root : name);
    }

    private static Map<String, Path> namespaceFolders(Path root) {
        Map<String, Path> folders = new TreeMap<>();
        Path data = root.resolve("data");
        if (Files.isDirectory(data)) {
            try (Stream<Path> children = Files.list(data)) {
                children.filter(Files::isDirectory)
                        .filter(child -> Identifier.isValidNamespace(child.getFileName().toString()))
                        .forEach(child -> folders.put(child.getFileName().toString(), child));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return folders;
    }
}
