// Stand-in for Minecraft's integrated server: its level, commands and players.
package net.minecraft.server;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final class_1937 level = new class_1937(this);
    private final class_2170 commands = new class_2170();
    private final class_3324 playerList = new class_3324();

    public class_2170 method_3734() {
        return commands;
    }

    public class_3324 method_3760() {
        return playerList;
    }

    /** The server console as a command source. */
    public class_2168 method_3739() {
        return new class_2168(this, null);
    }

    /** The integrated server runs in this thread, so a task runs at once. */
    public void execute(Runnable task) {
        // Unlike Minecraft, tasks from other threads are not queued.
        task.run();
    }
}
