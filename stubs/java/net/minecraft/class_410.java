// Stand-in for Minecraft's ConfirmScreen (class_410): yes or no, answered through its callback.
package net.minecraft;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

public class class_410 extends class_437 {
    protected final BooleanConsumer callback;

    public class_410(BooleanConsumer callback, class_2561 title) {
        super(title);
        this.callback = callback;
    }
}
