// Stand-in for Minecraft (stubs/): the accessibility settings screen.
package net.minecraft;

public class class_4189 extends class_4667 {
    public class_4189(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43471("options.accessibility"));
    }

    @Override
    protected void method_60325() {
        addSettings("options.narrator", "options.showSubtitles", "options.fovEffectScale");
    }
}
