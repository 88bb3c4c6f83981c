// Stand-in for Minecraft (stubs/), not the game: a screen of widgets that the stand-in game prints and clicks.
package net.minecraft;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_437 {
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    public class_327 field_22793;
    private final class_2561 title;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Runs on every open and every resize: clears the children, then method_25426 adds them again. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.textRenderer;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    public List<class_364> method_25396() {
        return children;
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37066(class_364 child) {
        children.remove(child);
    }

    public void method_25395(class_364 child) {
        if (focused instanceof class_339 widget) {
            widget.method_25365(false);
        }
        focused = child;
        if (child instanceof class_339 widget) {
            widget.method_25365(true);
        }
    }

    /** Adds a 150 px button in the next place of two columns; a press opens the given screen, if any. */
    protected void addButton(String key, Supplier<class_437> opens) {
        int place = children.size();
        method_37063(class_4185.method_46430(class_2561.method_43471(key), button -> {
            if (opens != null) {
                field_22787.method_1507(opens.get());
            }
        }).method_46434(field_22789 / 2 - 155 + place % 2 * 160, field_22790 / 6 + place / 2 * 24, 150, 20).method_46431());
    }

    /** Adds Done at the bottom centre, going back to the given screen (none ends the game). */
    protected void addDone(class_437 back) {
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> field_22787.method_1507(back))
                .method_46434(field_22789 / 2 - 40, field_22790 - 27, 80, 20).method_46431());
    }

    /** Presses the shown widget with this label: a button runs its action, a text field takes focus. */
    void click(String label) {
        for (class_364 child : children) {
            if (child instanceof class_339 widget && widget.field_22764 && widget.method_25369().getString().equals(label)) {
                if (widget instanceof class_4185 button) {
                    button.press();
                } else {
                    method_25395(widget);
                }
                return;
            }
        }
    }

    void type(String text) {
        if (focused instanceof class_342 field && field.field_22764) {
            field.method_1852(field.getText() + text);
        }
    }

    void print(PrintStream out) {
        out.println("== " + getClass().getSimpleName() + ": " + title.getString());
        for (class_364 child : children) {
            out.println("  " + child);
        }
    }
}
