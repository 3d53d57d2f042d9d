/*
 * Keeps one shared on/off flag per HUD element enum constant. The shared object is created lazily
 * by getInstance, with every constant starting at true. Callers read a flag through
 * isElementVisible and change it through setElementVisible, which logs each change to standard
 * output. getAllElements returns a snapshot of all flags, and fromName looks a constant up by its
 * dotted display name.
 */
package xdon.config;

import java.util.HashMap;
import java.util.Map;

public class HudConfig {
    private static HudConfig instance;
    private final Map<HudElement, Boolean> hudElements = new HashMap<>();
    
    public enum HudElement {
        HOTBAR_HEALTH_BAR_FOOD_BAR_ARMOR_BAR_EXPERIENCE("Hotbar.HealthBar.FoodBar.ArmorBar.Experience"),
        HOTBAR("Hotbar"),
        TITLE_SUBTITLE("Title.Subtitle"),
        SELECTED_ITEM_NAME("SelectedItemName"),
        VEHICLE_HEALTH("VehicleHealth"),
        POTION_EFFECTS("PotionEffects"),
        ACTION_BAR("ActionBar"),
        CROSSHAIR("Crosshair"),
        DEBUG_INFO("DebugInfo"),
        CHAT("Chat"),
        PLAYER_LIST("PlayerList");
        
        private final String name;
        
        HudElement(String name) {
            this.name = name;
        }
        
        public String getName() {
            return name;
        }
        
        /**
         * Matches the whole display name ignoring case, so "hotbar" gives HOTBAR, while
         * "Hotbar.HealthBar" matches no constant and yields null.
         */
        public static HudElement fromName(String name) {
            for (HudElement element : values()) {
                if (element.getName().equalsIgnoreCase(name)) {
                    return element;
                }
            }
            return null;
        }
    }
    
    private HudConfig() {
        // Initialize all elements as present (true) by default
        for (HudElement element : HudElement.values()) {
            hudElements.put(element, true);
        }
    }
    
    public static HudConfig getInstance() {
        if (instance == null) {
            instance = new HudConfig();
        }
        return instance;
    }
    
    public boolean isElementVisible(HudElement element) {
        // Absent keys, including a null element, read as visible.
        return hudElements.getOrDefault(element, true);
    }
    
    public void setElementVisible(HudElement element, boolean visible) {
        hudElements.put(element, visible);
        System.out.println("XDonPlugins: Set " + element.getName() + " = " + visible);
    }
    
    public Map<HudElement, Boolean> getAllElements() {
        // Returns a copy, so changing the result leaves the stored flags untouched.
        return new HashMap<>(hudElements);
    }
}
