/*
 * Drives a fresh game from the client side. Each test calls TestGame.start, which resets the
 * shared XDonConfig and HudConfig singletons and clears class_310.LOG. It then types chat lines as
 * Dev, renders frames or opens screens through method_1507, and checks LOG, the drawn list, the
 * settings or the sent counter on Dev's field_13987.
 */
package xdon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_410;
import net.minecraft.class_437;

import xdon.config.XDonConfig;

class ClientTest {
    private static List<String> render(class_310 client) {
        return client.render(1).drawn;
    }

    /**
     * The class_437 titled Chat is opened first so that field_1755 holds a screen when the
     * RUN_COMMAND click arrives, which is why each click's LOG starts with "screen: Chat".
     */
    private static void click(class_310 client, String command) {
        client.method_1507(new class_437(class_2561.method_43470("Chat")));
        client.field_1755.handleComponentClicked(new class_2583(new class_2558(class_2558.class_2559.RUN_COMMAND, command)));
    }

    @Test
    void clientCommandSetsAndShowsConfirmationWithoutTheServer() {
        TestGame.start();
        // Passing false switches the confirmation screen off, and this is stored as
        // getDisableCommandWarnings() returning true.
        TestGame.chat("/xdp:screen CommandConfirmationScreen false");
        assertTrue(XDonConfig.getInstance().getDisableCommandWarnings());
        TestGame.chat("/xdp:screen CommandConfirmationScreen");
        TestGame.chat("/xdp:screen");
        // No packet is counted on Dev's field_13987, so all three lines were answered without one,
        // and LOG holds the set reply, the status line and the help header in that order.
        assertEquals(0, TestGame.player("Dev").field_13987.sent);
        assertEquals("[Dev] §c已禁用 CommandConfirmationScreen (将跳过确认对话框)", class_310.LOG.get(0));
        assertEquals("[Dev] §7CommandConfirmationScreen 状态: §c已禁用 (跳过确认)", class_310.LOG.get(1));
        assertTrue(class_310.LOG.get(2).startsWith("[Dev] §6=== XDonPlugins 指令帮助 ==="));
    }

    @Test
    void linesTheClientTreeCannotParseGoToTheServer() {
        TestGame.start();
        TestGame.chat("/xdp:screen CommandConfirmationScreen @a false");
        assertTrue(XDonConfig.getInstance().getDisableCommandWarnings());
        assertEquals(List.of("[Dev] §a禁用了 2 个玩家的命令确认"), class_310.LOG);
    }

    @Test
    void hiddenElementIsNotDrawnUntilReset() {
        class_310 client = TestGame.start();
        TestGame.chat("/xdp:screen HudDisplay Chat false");
        assertFalse(render(client).contains("chat"));
        TestGame.chat("/xdp:screen HudDisplay reset");
        assertTrue(render(client).contains("chat"));
    }

    @Test
    void hotbarElementsActionBarAndTitleHideWhatTheyName() {
        class_310 client = TestGame.start();
        TestGame.chat("/xdp:screen HudDisplay Hotbar false");
        assertFalse(render(client).contains("hotbar items"));
        assertTrue(render(client).contains("health, food and armour"));

        // The dotted name is a single element. With it, ActionBar and Title.Subtitle hidden, the
        // action bar line and the title pushed next leave exactly these six names, in this order.
        TestGame.chat("/xdp:screen HudDisplay Hotbar.HealthBar.FoodBar.ArmorBar.Experience false");
        TestGame.chat("/xdp:screen HudDisplay ActionBar false");
        TestGame.chat("/xdp:screen HudDisplay Title.Subtitle false");
        client.field_1705.method_1758(class_2561.method_43470("hi"), false);
        client.field_1705.method_34004(class_2561.method_43470("Hello"));
        assertEquals(List.of("crosshair", "effects", "selected item name", "chat", "player list", "debug info"), render(client));

        TestGame.chat("/xdp:screen HudDisplay reset");
        client.field_1705.method_1758(class_2561.method_43470("hi"), false);
        assertTrue(render(client).containsAll(List.of("hotbar items", "experience bar", "action bar: hi")));
    }

    @Test
    void hudCallbackPrintsItsStateOnceEvery200Frames() {
        class_310 client = TestGame.start();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // System.out is captured around one call with 200 and is put back in finally even if
            // rendering throws.
            client.render(200);
        } finally {
            System.setOut(out);
        }
        // A limit of -1 keeps trailing empty parts, so the number of pieces minus one counts the
        // occurrences: "aXbX" gives a, b and "", so 3 − 1 = 2.
        assertEquals(1, printed.toString().split("HudRenderCallback working!", -1).length - 1);
    }

    @Test
    void clickAsksForConfirmationUntilItIsDisabled() {
        class_310 client = TestGame.start();
        click(client, "/xdp:config deathmessage list");
        assertEquals(List.of("[Dev] screen: Chat", "[Dev] screen: Confirm Command Execution"), class_310.LOG);

        XDonConfig.getInstance().setDisableCommandWarnings(true);
        // Cleared so that the second assertion sees only the click made with warnings disabled,
        // which runs the command at once.
        class_310.LOG.clear();
        click(client, "/xdp:config deathmessage list");
        assertEquals(List.of("[Dev] screen: Chat", "[Dev] 当前使用原版死亡信息"), class_310.LOG);
    }

    @Test
    void commandConfirmScreenIsAnsweredYesOnceDisabled() {
        class_310 client = TestGame.start();
        XDonConfig.getInstance().setDisableCommandWarnings(true);
        // A one-element array lets the lambda store the answer.
        Boolean[] answer = new Boolean[1];
        client.method_1507(new class_410(yes -> answer[0] = yes, class_2561.method_43470("Confirm Command Execution")));
        assertEquals(Boolean.TRUE, answer[0]);
        assertNull(client.field_1755);

        answer[0] = null;
        // Same class, other title: this one is neither answered nor closed, so the title decides
        // whether the screen is confirmed automatically.
        client.method_1507(new class_410(yes -> answer[0] = yes, class_2561.method_43470("Confirm deletion of this world?")));
        assertNull(answer[0]);
        assertTrue(client.field_1755 instanceof class_410);
    }
}
