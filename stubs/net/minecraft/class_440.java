// Stand-in for Minecraft (stubs/): the skin customization screen.
package net.minecraft;

public class class_440 extends class_4667 {
    public class_440(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43471("options.skinCustomisation"));
    }

    @Override
    protected void method_60325() {
        // Only three model parts appear here, unlike Minecraft, which lists every part.
        addSettings("options.modelPart.cape", "options.modelPart.jacket", "options.modelPart.hat");
    }
}
