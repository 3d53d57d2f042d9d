/*
 * Client-side setup. It prints the method listing, then registers the client packet handlers, the
 * HUD callback and the client command, in that order, inside one try block. An exception stops the
 * remaining steps and is only logged.
 */
package xdon;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xdon.client.HudMethodDiscovery;
import xdon.client.HudRenderer;
import xdon.command.ClientXDPCommand;
import xdon.network.ClientNetworking;

/**
 * 客户端入口类
 */
@Environment(EnvType.CLIENT)
public class XDonPluginsClient implements ClientModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger("xdonplugins-client");

    @Override
    public void onInitializeClient() {
        try {
            LOGGER.info("XDonPlugins Client initializing...");

            // 发现HUD方法
            HudMethodDiscovery.discoverMethods();

            // 注册客户端包处理器
            ClientNetworking.registerClientPackets();

            // 注册HUD渲染器
            HudRenderer.register();

            // 注册客户端命令
            ClientXDPCommand.register();

            LOGGER.info("XDonPlugins Client initialized successfully!");
        } catch (Exception e) {
            LOGGER.error("Failed to initialize XDonPlugins Client: " + e.getMessage(), e);
        }
    }
}
