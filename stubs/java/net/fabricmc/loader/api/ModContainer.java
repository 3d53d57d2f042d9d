// Stand-in for Fabric Loader's ModContainer, ModMetadata and Version: a loaded mod's version.
package net.fabricmc.loader.api;

public interface ModContainer {
    ModMetadata getMetadata();

    interface ModMetadata {
        Version getVersion();
    }

    interface Version {
        String getFriendlyString();
    }
}
