// Stand-in for the Fabric loader's net.fabricmc.api.ClientModInitializer: the "client" entrypoint interface.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
