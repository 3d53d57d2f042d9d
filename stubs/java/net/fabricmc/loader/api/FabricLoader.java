// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path, starts Mixin with the
// mods' mixin configs, then runs their "main" and "client" entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.StandInMixinService;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, ModContainer> mods = new HashMap<>();
    private boolean booted;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The real loader's default game directory is the working directory. */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    private void addMod(String id, String version) {
        mods.put(id, () -> () -> () -> version);
    }

    /** Must run before any game or mod class loads, so that the mixins apply to them. */
    public static synchronized void boot() throws Exception {
        if (INSTANCE.booted) {
            return;
        }
        INSTANCE.booted = true;
        // The game and loader get fixed versions here, where Fabric Loader detects them.
        INSTANCE.addMod("minecraft", "1.21.10");
        INSTANCE.addMod("fabricloader", "0.17.3");
        List<JsonObject> modJsons = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                modJsons.add(json);
                INSTANCE.addMod(json.get("id").getAsString(), json.get("version").getAsString());
            }
        }
        List<String> mixinConfigs = new ArrayList<>();
        // Mixin entries must be plain strings; Fabric Loader also accepts objects that name a
        // config and an environment.
        modJsons.forEach(json -> mixinConfigs.addAll(strings(json, "mixins")));
        StandInMixinService.start(mixinConfigs);
        for (String side : List.of("main", "client")) {
            for (JsonObject json : modJsons) {
                for (String className : strings(json.getAsJsonObject("entrypoints"), side)) {
                    // Each entrypoint must be a plain class name; Fabric Loader also takes objects
                    // with a language adapter, and method or field references.
                    Object entrypoint = Class.forName(className).getDeclaredConstructor().newInstance();
                    if (entrypoint instanceof ModInitializer mod) {
                        mod.onInitialize();
                    } else {
                        ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
        }
    }

    private static List<String> strings(JsonObject json, String key) {
        List<String> values = new ArrayList<>();
        if (json != null && json.has(key)) {
            json.getAsJsonArray(key).forEach(value -> values.add(value.getAsString()));
        }
        return values;
    }
}
