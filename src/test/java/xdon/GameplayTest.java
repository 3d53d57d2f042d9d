/*
 * Checks the item components and the death and advancement events on a fresh TestGame through
 * class_310.LOG, whose lines start with the receiving player's name in brackets. item() stores a
 * command under one XDonComponents key, and each test uses the stack one way and counts the
 * replies. The event tests set custom JSON text in XDonConfig.
 */
package xdon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_9331;

import xdon.component.XDonComponents;
import xdon.config.XDonConfig;

class GameplayTest {
    /**
     * Dev's reply to deathmessage list while no custom message is set, which TestGame.start
     * ensures.
     */
    private static final String LIST = "[Dev] 当前使用原版死亡信息";

    private static class_1799 item(class_9331<String> function, String command) {
        class_1799 stack = new class_1799();
        stack.method_57379(function, command);
        return stack;
    }

    @Test
    void rightClickRunsTheCommandOnTheServerOnly() {
        class_310 client = TestGame.start();
        class_3222 dev = TestGame.player("Dev");
        class_1799 stack = item(XDonComponents.RIGHTCLICK_FUNCTION, "xdp:config deathmessage list");
        // method_7913 on client.field_1687 returns field_5811 and logs nothing. Only on Dev's
        // world from method_73183 does it return field_5812 and run the command.
        assertEquals(class_1269.field_5811, stack.method_7913(client.field_1687, client.field_1724, class_1268.field_5808));
        assertTrue(class_310.LOG.isEmpty());
        assertEquals(class_1269.field_5812, stack.method_7913(dev.method_73183(), dev, class_1268.field_5808));
        assertEquals(List.of(LIST), class_310.LOG);
    }

    @Test
    void pickupRunsTheCommandOnceTheItemIsTaken() {
        TestGame.start();
        class_3222 dev = TestGame.player("Dev");
        new class_1542(item(XDonComponents.PICKUP_FUNCTION, "/xdp:config deathmessage list"), 10).method_5694(dev);
        // The stack built with 10 logs nothing. This one is refused while inventoryFull is set,
        // then taken, logging the pickup before the reply.
        class_1542 item = new class_1542(item(XDonComponents.PICKUP_FUNCTION, "/xdp:config deathmessage list"), 0);
        dev.inventoryFull = true;
        item.method_5694(dev);
        assertTrue(class_310.LOG.isEmpty());
        dev.inventoryFull = false;
        item.method_5694(dev);
        assertEquals(List.of("[Dev] picked up an item", LIST), class_310.LOG);
    }

    @Test
    void leftClickSendsItsCommandOnceWhileTheKeyIsHeld() {
        class_310 client = TestGame.start();
        client.field_1724.method_6122(class_1268.field_5808, item(XDonComponents.LEFTCLICK_FUNCTION, "/xdp:config deathmessage list"));
        client.field_1690.field_1886.method_23481(true);
        // Two calls with the key still held give one reply, not two.
        client.method_1508();
        client.method_1508();
        assertEquals(List.of(LIST), class_310.LOG);
    }

    @Test
    void dropKeySendsItsCommandToTheServer() {
        class_310 client = TestGame.start();
        client.field_1724.method_6122(class_1268.field_5808, item(XDonComponents.DROP_FUNCTION, "xdp:config deathmessage list"));
        // Each separate press of field_1869 sends again, so two presses give two replies.
        client.press(client.field_1690.field_1869);
        client.press(client.field_1690.field_1869);
        assertEquals(List.of(LIST, LIST), class_310.LOG);
    }

    @Test
    void deathMessageIsTheCustomOneOrVanilla() {
        TestGame.start();
        TestGame.player("Dev").method_6078();
        assertEquals(List.of("[Dev] Dev died", "[Alex] Dev died"), class_310.LOG);

        // A custom death message replaces the whole line with no name added, so "[Dev] " plus "
        // was unlucky" leaves two spaces after the bracket.
        XDonConfig.getInstance().setCustomDeathMessage("{\"text\":\" was unlucky\"}");
        class_310.LOG.clear();
        TestGame.player("Dev").method_6078();
        assertEquals(List.of("[Dev]  was unlucky", "[Alex]  was unlucky"), class_310.LOG);
    }

    @Test
    void broadcastDeathsGetTheGuessedNameAndTheCustomMessage() {
        TestGame.start();
        XDonConfig.getInstance().setCustomDeathMessage("{\"text\":\" was unlucky\"}");
        // These two lines reach both players unchanged.
        for (String line : List.of("[Alex] drowned", "Alex完成了挑战，然后死了")) {
            class_310.LOG.clear();
            class_310.method_1551().server.method_3760().method_43514(class_2561.method_43470(line), false);
            assertEquals(List.of("[Dev] " + line, "[Alex] " + line), class_310.LOG);
        }
        // Each of these is rewritten to the guessed name Alex plus the custom text, even when Alex
        // follows another word or comes before "!". The third argument labels a failure with its
        // input.
        for (String line : List.of("Alex被僵尸杀死了", "Steve Alex死了", "Alex从高处 fell from a high place", "Alex! drowned", "Alex淹死了")) {
            class_310.LOG.clear();
            class_310.method_1551().server.method_3760().method_43514(class_2561.method_43470(line), false);
            assertEquals(List.of("[Dev] Alex was unlucky", "[Alex] Alex was unlucky"), class_310.LOG, line);
        }
    }

    @Test
    void advancementChatLineAndToastUseTheCustomText() {
        TestGame.start();
        TestGame.player("Dev").award("Stone Age");
        assertEquals(List.of("[Dev] Dev has made the advancement Stone Age", "[Alex] Dev has made the advancement Stone Age",
                "[Dev] toast: Advancement Made! / Stone Age"), class_310.LOG);

        // Custom text goes between the name and the advancement in chat, and replaces the toast
        // title while the description keeps the advancement name.
        XDonConfig.getInstance().setCustomAdvancementMessage("{\"text\":\" did it: \"}");
        class_310.LOG.clear();
        TestGame.player("Dev").award("Stone Age");
        assertEquals(List.of("[Dev] Dev did it: Stone Age", "[Alex] Dev did it: Stone Age", "[Dev] toast:  did it:  / Stone Age"), class_310.LOG);

        // The four backslashes here become two in the JSON and one in the stored text " got \o/ ",
        // which chat and toast must keep.
        XDonConfig.getInstance().setCustomAdvancementMessage("{\"text\":\" got \\\\o/ \"}");
        class_310.LOG.clear();
        TestGame.player("Dev").award("Iron Man");
        assertEquals(List.of("[Dev] Dev got \\o/ Iron Man", "[Alex] Dev got \\o/ Iron Man", "[Dev] toast:  got \\o/  / Iron Man"), class_310.LOG);
    }
}
