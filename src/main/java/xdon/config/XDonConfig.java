/*
 * Holds the mod's settings as public fields that Gson serializes to a pretty-printed
 * xdonplugins.json in the Fabric config directory. A single instance is read from that file when
 * the class is first initialized. When the file is absent, the instance is created with defaults
 * and written out instead. The setters change only memory; a change reaches disk only when save or
 * saveInstance is called.
 */
package xdon.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

public class XDonConfig {
    public boolean disableCommandWarnings = false;
    public String customDeathMessage = null;
    public String customAdvancementMessage = null;
    public boolean hideInventoryGui = false;
    
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "xdonplugins.json");
    /**
     * Static fields initialize in source order, so GSON and CONFIG_FILE must stay above this line
     * for load to use them.
     */
    private static XDonConfig instance = load();
    
    public boolean getDisableCommandWarnings() {
        return disableCommandWarnings;
    }
    
    public void setDisableCommandWarnings(boolean value) {
        this.disableCommandWarnings = value;
    }
    
    public String getCustomDeathMessage() {
        return customDeathMessage;
    }
    
    public void setCustomDeathMessage(String message) {
        this.customDeathMessage = message;
    }
    
    public String getCustomAdvancementMessage() {
        return customAdvancementMessage;
    }
    
    public void setCustomAdvancementMessage(String message) {
        this.customAdvancementMessage = message;
    }
    
    public boolean getHideInventoryGui() {
        return hideInventoryGui;
    }
    
    public void setHideInventoryGui(boolean value) {
        this.hideInventoryGui = value;
    }
    
    public static XDonConfig getInstance() {
        return instance;
    }
    
    private static XDonConfig load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                XDonConfig config = GSON.fromJson(reader, XDonConfig.class);
                // An empty file makes Gson return null, giving defaults that are not written back;
                // JSON that omits a field leaves that field at its initializer value.
                return config != null ? config : new XDonConfig();
            } catch (Exception e) {
                System.out.println("Failed to load XDonPlugins config: " + e.getMessage());
                return new XDonConfig();
            }
        }
        XDonConfig config = new XDonConfig();
        // save writes the static instance, which is still unset during class initialization, so it
        // is assigned first; otherwise null would be serialized.
        instance = config;
        config.save();
        return config;
    }
    
    public static void save() {
        try {
            CONFIG_FILE.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException e) {
            System.out.println("Failed to save XDonPlugins config: " + e.getMessage());
        }
    }
    
    /**
     * Writes the shared instance, whichever object this is called on.
     */
    public void saveInstance() {
        save();
    }
}
