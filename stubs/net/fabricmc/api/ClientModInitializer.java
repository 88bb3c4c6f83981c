// Stand-in for Fabric Loader's client entrypoint type (stubs/), not Fabric Loader itself.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
