// Stand-in for Minecraft (stubs/): a widget with a label, a place and a size.
package net.minecraft;

public class class_339 implements class_364 {
    public boolean field_22764 = true;
    private int x;
    private final int y;
    private int width;
    private final int height;
    private class_2561 message;
    private boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }

    @Override
    public String toString() {
        // Minecraft's widget has no such text form; here toString is the printed screen line that
        // the tests match.
        return (field_22764 ? "shown  | " : "hidden | ") + message.getString() + " | " + x + "," + y + " w" + width;
    }
}
