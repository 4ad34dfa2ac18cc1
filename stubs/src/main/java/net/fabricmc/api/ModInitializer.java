// Stand-in for the Fabric loader's net.fabricmc.api.ModInitializer: the "main" entrypoint interface.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
