/*
 * Runs the mod's common setup once at load. It logs version notes, logs the detected game and
 * loader versions, and probes for four classes. It then loads the config singleton, registers
 * components and network payloads, and hooks command registration. The steps run in order inside
 * one try block, so an exception in any step skips every later step and is only logged. The mod is
 * then left partly set up, and the game keeps running. The compatibility probe catches its own
 * exceptions, so a failed probe never stops the steps after it.
 */
package xdon;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xdon.command.XDPCommand;
import xdon.command.XDPConfigCommand;
import xdon.command.XDPKickCommand;
import xdon.component.XDonComponents;
import xdon.config.XDonConfig;
import xdon.network.XDonNetworking;

/**
 * 主入口类
 */
public class XDonPlugins implements ModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger("xdonplugins");

    @Override
    public void onInitialize() {
        try {
            LOGGER.info("XDonPlugins v2.0.1 initializing...");
            LOGGER.info("=== 版本说明 ===");
            LOGGER.info("1.21.10版本停步于v2.0.1，后续仅更新1.21.11版本");
            LOGGER.info("未来将移植到26.1或新的模组稳定版本");
            LOGGER.info("1.21.11是Minecraft最后的混淆版本，具有特殊意义");
            LOGGER.info("===============");

            // 检查兼容性
            checkCompatibility();

            // 加载配置
            XDonConfig.getInstance();

            // 初始化组件系统
            XDonComponents.register();

            // 初始化网络系统
            XDonNetworking.registerPayloads();

            // 注册命令
            CommandRegistrationCallback.EVENT.register(
                    (dispatcher, registryAccess, environment) -> {
                        // This runs each time the callback fires, so both commands go into every
                        // dispatcher the event hands over, not just the first one.
                        XDPKickCommand.register(dispatcher);
                        XDPConfigCommand.register(dispatcher);
                    }
            );

            // 注册XDP命令
            XDPCommand.register();

            LOGGER.info("XDonPlugins initialized successfully!");
        } catch (Exception e) {
            LOGGER.error("Failed to initialize XDonPlugins: " + e.getMessage(), e);
        }
    }

    /**
     * It only logs and changes no state. The Optional.get() calls throw if a mod container is
     * absent, and the catch below turns that into a warning.
     */
    private void checkCompatibility() {
        try {
            // 检查Minecraft版本
            String mcVersion = FabricLoader.getInstance().getModContainer("minecraft").get()
                    .getMetadata().getVersion().getFriendlyString();
            LOGGER.info("Detected Minecraft version: " + mcVersion);

            // 检查Fabric Loader版本
            String loaderVersion = FabricLoader.getInstance().getModContainer("fabricloader").get()
                    .getMetadata().getVersion().getFriendlyString();
            LOGGER.info("Detected Fabric Loader version: " + loaderVersion);

            // 检查必要的API类是否存在
            checkRequiredClasses();

        } catch (Exception e) {
            LOGGER.warn("Compatibility check failed, but continuing: " + e.getMessage());
        }
    }

    /**
     * Class.forName also initializes each class it finds. A missing class logs one warning and the
     * loop goes on, so all four names are checked even when some are absent.
     */
    private void checkRequiredClasses() {
        String[] requiredClasses = {
                "net.minecraft.client.gui.screens.ConfirmScreen",
                "net.minecraft.client.gui.screens.Screen",
                "net.minecraft.network.chat.ClickEvent",
                "net.minecraft.network.chat.Style"
        };

        for (String className : requiredClasses) {
            try {
                Class.forName(className);
                LOGGER.debug("Found required class: " + className);
            } catch (ClassNotFoundException e) {
                LOGGER.warn("Missing required class: " + className + " - some features may not work");
            }
        }
    }
}
