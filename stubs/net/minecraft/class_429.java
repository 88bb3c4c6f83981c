// Stand-in for Minecraft (stubs/): the Options screen, with the seven category buttons and Done.
package net.minecraft;

public class class_429 extends class_437 {
    private final class_437 parent;
    private final class_315 options;

    public class_429(class_437 parent, class_315 options) {
        super(class_2561.method_43471("options.title"));
        this.parent = parent;
        this.options = options;
    }

    /**
     * Only the seven category buttons and Done are built; Minecraft's options screen has more,
     * such as the FOV slider.
     */
    @Override
    protected void method_25426() {
        addButton("options.skinCustomisation", () -> new class_440(this, options));
        addButton("options.sounds", () -> new class_443(this, options));
        addButton("options.video", () -> new class_446(this, field_22787, options));
        addButton("options.controls", () -> new class_458(this, options));
        addButton("options.language", () -> new class_426(this, options, field_22787.method_1526()));
        addButton("options.chat.title", () -> new class_404(this, options));
        addButton("options.accessibility", () -> new class_4189(this, options));
        addDone(parent);
    }
}
