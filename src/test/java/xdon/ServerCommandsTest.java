/*
 * Runs /xdp:kick, /xdp:config and /xdp:screen as Dev through TestGame.chat, or as any source
 * through runAs, on a fresh TestGame. It then checks the player list, the XDonConfig and HudConfig
 * singletons, the config file, the sent counter on each player's field_13987 and the replies in
 * class_310.LOG.
 */
package xdon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import xdon.config.HudConfig;
import xdon.config.XDonConfig;
import xdon.network.ConfigSyncPayload;
import xdon.network.XDonNetworking;

class ServerCommandsTest {
    /**
     * Throws IOException if config/xdonplugins.json is missing under the working directory.
     */
    private static String configFile() throws IOException {
        return Files.readString(Path.of("config", "xdonplugins.json"));
    }

    /**
     * A null player runs the command as the server's own source from method_3739, whose replies
     * log as "[Server] ...". Unlike TestGame.chat, the command keeps its slash.
     */
    private static void runAs(class_3222 player, String command) {
        MinecraftServer server = class_310.method_1551().server;
        server.method_3734().method_44252(player != null ? player.method_64396() : server.method_3739(), command);
    }

    @Test
    void kickRemovesEachTargetWithTheReasonOrTheDefault() {
        TestGame.start();
        // A reason after the name goes both to the kicked player and into the operator's
        // confirmation.
        TestGame.chat("/xdp:kick Alex too loud");
        assertNull(TestGame.player("Alex"));
        assertTrue(class_310.LOG.containsAll(List.of("[Alex] kicked: too loud", "[Dev] Kicked Alex: too loud")));

        // A second start brings both players back. @a then removes Dev too, which leaves the list
        // empty, and without a reason the default text is used.
        TestGame.start();
        TestGame.chat("/xdp:kick @a");
        assertTrue(class_310.method_1551().server.method_3760().method_14571().isEmpty());
        assertTrue(class_310.LOG.contains("[Dev] Kicked Alex: Kicked by an operator"));
    }

    @Test
    void kickOfAnUnknownNameIsAnErrorAndKicksNobody() {
        TestGame.start();
        // An unknown name gives exactly one error line, and both players stay.
        TestGame.chat("/xdp:kick Nobody");
        assertEquals(List.of("[Dev] No player was found"), class_310.LOG);
        assertEquals(2, class_310.method_1551().server.method_3760().method_14571().size());
    }

    @Test
    void deathMessageSetListResetThroughTheConfigFile() throws IOException {
        TestGame.start();
        // Plain quoted text is wrapped into a JSON text object before it is stored, and the file
        // is rewritten at once.
        TestGame.chat("/xdp:config deathmessage set \"fell off\"");
        assertEquals("{\"text\":\"fell off\"}", XDonConfig.getInstance().getCustomDeathMessage());
        assertTrue(configFile().contains("fell off"));
        TestGame.chat("/xdp:config deathmessage list");
        assertTrue(class_310.LOG.contains("[Dev] 当前自定义死亡信息: fell off"));

        TestGame.chat("/xdp:config deathmessage set {\"text\":\"boom\"}");
        assertEquals("{\"text\":\"boom\"}", XDonConfig.getInstance().getCustomDeathMessage());

        // Reset clears the value to null and drops it from the file.
        TestGame.chat("/xdp:config deathmessage reset");
        assertNull(XDonConfig.getInstance().getCustomDeathMessage());
        assertFalse(configFile().contains("boom"));
        TestGame.chat("/xdp:config deathmessage list");
        assertTrue(class_310.LOG.contains("[Dev] 当前使用原版死亡信息"));
    }

    @Test
    void invalidMessagesAreRefusedAndNothingIsStored() {
        TestGame.start();
        TestGame.chat("/xdp:config deathmessage set {\"text\":\"boom\"}");
        // Malformed JSON and a translate object are each refused with the same line. The earlier
        // death message stays, and the advancement message stays null.
        TestGame.chat("/xdp:config deathmessage set {bad");
        TestGame.chat("/xdp:config advancementmessages set {\"translate\":\"x\"}");
        assertEquals("{\"text\":\"boom\"}", XDonConfig.getInstance().getCustomDeathMessage());
        assertNull(XDonConfig.getInstance().getCustomAdvancementMessage());
        assertEquals(2, class_310.LOG.stream().filter("[Dev] 无效的字符串内容"::equals).count());
    }

    @Test
    void advancementMessageSetListReset() {
        TestGame.start();
        // The quotes keep the leading and trailing spaces, which show as two spaces after the
        // colon in the list reply.
        TestGame.chat("/xdp:config advancementmessages set \" did it: \"");
        TestGame.chat("/xdp:config advancementmessages list");
        assertTrue(class_310.LOG.contains("[Dev] 当前自定义进度消息:  did it: "));
        TestGame.chat("/xdp:config advancementmessages reset");
        TestGame.chat("/xdp:config advancementmessages list");
        assertTrue(class_310.LOG.contains("[Dev] 当前使用原版进度消息"));
    }

    @Test
    void commandConfirmationReachesEveryTargetsClient() throws IOException {
        TestGame.start();
        // The file is saved with false first and still reads false afterwards, so these calls
        // change only the in-memory settings.
        XDonConfig.save();
        TestGame.chat("/xdp:screen CommandConfirmationScreen @a false");
        XDonNetworking.sendInventoryGuiSetting(TestGame.player("Dev"), true);
        assertTrue(XDonConfig.getInstance().getDisableCommandWarnings());
        assertTrue(configFile().contains("\"disableCommandWarnings\": false"));
        assertEquals(1, TestGame.player("Alex").field_13987.sent);
        assertTrue(class_310.LOG.contains("[Dev] §a禁用了 2 个玩家的命令确认"));
    }

    @Test
    void otherPlayersThanOperatorsSetOnlyTheirOwnScreen() {
        TestGame.start();
        class_3222 alex = TestGame.player("Alex");
        runAs(alex, "/xdp:kick Dev");
        runAs(alex, "/xdp:config deathmessage set \"x\"");
        runAs(alex, "/xdp:screen CommandConfirmationScreen Dev false");
        runAs(alex, "/xdp:screen HudDisplay Crosshair Dev false");
        runAs(alex, "/xdp:screen HudDisplay reset Dev");
        // Each of the five commands gets a reply to Alex and changes nothing.
        assertEquals(5, class_310.LOG.stream().filter(line -> line.startsWith("[Alex] ")).count());
        assertEquals(2, class_310.method_1551().server.method_3760().method_14571().size());
        assertNull(XDonConfig.getInstance().getCustomDeathMessage());
        assertEquals(0, TestGame.player("Dev").field_13987.sent);

        // Without a target the setting goes to Alex himself, so he receives one packet.
        runAs(alex, "/xdp:screen HudDisplay Crosshair false");
        assertEquals(1, alex.field_13987.sent);
    }

    @Test
    void commandConfirmationWithoutTargetsNeedsAPlayer() {
        TestGame.start();
        runAs(TestGame.player("Dev"), "/xdp:screen CommandConfirmationScreen false");
        assertTrue(XDonConfig.getInstance().getDisableCommandWarnings());

        // From the server source both untargeted forms are refused with the player-only error, and
        // the setting stays.
        runAs(null, "/xdp:screen CommandConfirmationScreen true");
        runAs(null, "/xdp:screen HudDisplay reset");
        assertTrue(XDonConfig.getInstance().getDisableCommandWarnings());
        assertEquals(2, class_310.LOG.stream().filter("[Server] §c此命令只能由玩家执行"::equals).count());
    }

    @Test
    void hudDisplayHidesShowsStatusAndResets() {
        TestGame.start();
        TestGame.chat("/xdp:screen HudDisplay Crosshair @a false");
        assertFalse(HudConfig.getInstance().isElementVisible(HudConfig.HudElement.CROSSHAIR));
        assertTrue(class_310.LOG.contains("[Dev] §a隐藏了 2 个玩家的 Crosshair"));
        TestGame.chat("/xdp:screen HudDisplay");
        assertTrue(class_310.LOG.contains("[Dev] §7准星: §c隐藏"));

        // The dotted name is one element, HOTBAR_HEALTH_BAR_FOOD_BAR_ARMOR_BAR_EXPERIENCE in
        // HudConfig.
        TestGame.chat("/xdp:screen HudDisplay Hotbar.HealthBar.FoodBar.ArmorBar.Experience false");
        assertFalse(HudConfig.getInstance().isElementVisible(HudConfig.HudElement.HOTBAR_HEALTH_BAR_FOOD_BAR_ARMOR_BAR_EXPERIENCE));
        TestGame.chat("/xdp:screen HudDisplay reset @a");
        assertTrue(HudConfig.getInstance().getAllElements().values().stream().allMatch(visible -> visible));
        // Written as 1 + 11: one packet to Alex from the @a crosshair hide and 11 from reset @a.
        // The untargeted Hotbar line sends him none.
        assertEquals(1 + 11, TestGame.player("Alex").field_13987.sent);
    }

    @Test
    void unknownHudElementIsAnError() {
        TestGame.start();
        TestGame.chat("/xdp:screen HudDisplay Nope false");
        TestGame.chat("/xdp:screen HudDisplay Nope @a false");
        // The unknown name is refused both with and without a target, and nothing is sent to Alex.
        assertEquals(2, class_310.LOG.stream().filter("[Dev] §c未知的HUD元素: Nope"::equals).count());
        assertEquals(0, TestGame.player("Alex").field_13987.sent);
    }

    @Test
    void configSyncPayloadsReachOnlyTheLocalClient() {
        TestGame.start();
        // Passing false ends with getHideInventoryGui() true, so the argument and the stored flag
        // are opposites.
        XDonNetworking.sendInventoryGuiSetting(TestGame.player("Dev"), false);
        assertTrue(XDonConfig.getInstance().getHideInventoryGui());
        // A payload to Alex leaves this XDonConfig alone. The same payload to Dev, the local
        // player, sets it, again with false giving disabled warnings true.
        XDonNetworking.sendToPlayer(TestGame.player("Alex"), new ConfigSyncPayload("CommandConfirmationScreen", false));
        assertFalse(XDonConfig.getInstance().getDisableCommandWarnings());
        XDonNetworking.sendToPlayer(TestGame.player("Dev"), new ConfigSyncPayload("CommandConfirmationScreen", false));
        assertTrue(XDonConfig.getInstance().getDisableCommandWarnings());
    }
}
