// Stand-in for Minecraft (stubs/): the language screen.
package net.minecraft;

public class class_426 extends class_4667 {
    /**
     * The language manager is ignored; Minecraft's screen lists its languages.
     */
    public class_426(class_437 parent, class_315 options, class_1076 languageManager) {
        super(parent, options, class_2561.method_43471("options.language"));
    }

    @Override
    protected void method_60325() {
        addSettings("options.language.title");
    }
}
