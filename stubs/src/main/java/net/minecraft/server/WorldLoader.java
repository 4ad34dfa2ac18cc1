// Stand-in for Minecraft's net.minecraft.server.WorldLoader: plain, with the load lambda the mod's WorldLoaderMixin targets.
package net.minecraft.server;

import com.mojang.datafixers.util.Pair;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.impl.registry.sync.DynamicRegistriesImpl;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.server.packs.resources.CloseableResourceManager;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.WorldDataConfiguration;

public class WorldLoader {
    public static <D, R> CompletableFuture<R> load(InitConfig initConfig, WorldDataSupplier<D> worldDataSupplier, ResultFactory<D, R> resultFactory, Executor backgroundExecutor, Executor mainThreadExecutor) {
        return CompletableFuture.supplyAsync(initConfig.packConfig()::createResourceManager, backgroundExecutor).thenCompose(packsAndResourceManager -> {
            CloseableResourceManager resources = packsAndResourceManager.getSecond();
            List<HolderLookup.RegistryLookup<?>> worldgenContextRegistries = new ArrayList<>();
            for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
                worldgenContextRegistries.add(registry);
            }
            RegistryAccess.Frozen worldgenRegistries = RegistryDataLoader.load(resources, worldgenContextRegistries, DynamicRegistriesImpl.WORLD_REGISTRIES, backgroundExecutor).join();
            // Unlike Minecraft's world loader, no reloadable server resources such as commands,
            // tags, recipes or functions are loaded here; the result factory receives the raw
            // resource manager and the function compilation level.
            D cookie = worldDataSupplier.get(new DataLoadContext(resources, packsAndResourceManager.getFirst(), worldgenRegistries));
            int functionCompilationLevel = initConfig.functionCompilationLevel();
            CompletableFuture<R> result = new CompletableFuture<>();

            mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        result.complete(resultFactory.create(resources, worldgenRegistries, cookie, functionCompilationLevel));
                    } catch (RuntimeException e) {
                        result.completeExceptionally(e);
                    }
                }
            });
            return result;
        });
    }

    public record PackConfig(Path dataPackFolder) {
        public Pair<WorldDataConfiguration, CloseableResourceManager> createResourceManager() {
            List<Path> packs = MultiPackResourceManager.packsInFolder(this.dataPackFolder);
            List<String> packIds = new ArrayList<>();
            for (Path pack : packs) {
                packIds.add("file/" + pack.toAbsolutePath().normalize().getFileName());
            }
            return Pair.of(new WorldDataConfiguration(packIds), new MultiPackResourceManager(packs));
        }
    }

    public record InitConfig(PackConfig packConfig, int functionCompilationLevel) {
    }

    public record DataLoadContext(ResourceManager resources, WorldDataConfiguration dataConfiguration, RegistryAccess.Frozen datapackWorldgen) {
    }

    @FunctionalInterface
    public interface WorldDataSupplier<D> {
        D get(DataLoadContext context);
    }

    @FunctionalInterface
    public interface ResultFactory<D, R> {
        R create(CloseableResourceManager resources, RegistryAccess.Frozen registries, D cookie, int functionCompilationLevel);
    }
}
