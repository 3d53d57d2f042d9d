// Stand-in for Minecraft's Screen (class_437): a titled screen; a click on a RUN_COMMAND text asks
// for confirmation before the command is sent.
package net.minecraft;

public class class_437 {
    protected class_310 field_22787;
    private final class_2561 title;

    public class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 method_25440() {
        return title;
    }

    public boolean handleComponentClicked(class_2583 style) {
        class_2558 event = style == null ? null : style.method_10970();
        if (event == null || event.getAction() != class_2558.class_2559.RUN_COMMAND) {
            return false;
        }
        String command = event.value.startsWith("/") ? event.value.substring(1) : event.value;
        field_22787.method_1507(new class_410(confirmed -> {
            if (confirmed) {
                field_22787.field_1724.field_3944.method_45730(command);
            }
            field_22787.method_1507(null);
        }, class_2561.method_43470("Confirm Command Execution")));
        return true;
    }
}
