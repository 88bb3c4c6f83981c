// Stand-in for Minecraft (stubs/): a text field; setting its text tells the listener, as typing does.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private Consumer<String> listener = text -> { };

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    /**
     * The placeholder is ignored, unlike Minecraft's text field, which shows it while the text is
     * empty.
     */
    public void method_47404(class_2561 placeholder) {
    }

    public void method_1852(String text) {
        this.text = text;
        listener.accept(text);
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return super.toString() + " | text \"" + text + "\"" + (isFocused() ? " focused" : " unfocused");
    }
}
