// Stand-in for Minecraft (stubs/): the sound settings screen.
package net.minecraft;

public class class_443 extends class_4667 {
    public class_443(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43471("options.sounds"));
    }

    @Override
    protected void method_60325() {
        addSettings("soundCategory.master", "soundCategory.music", "options.showSubtitles");
    }
}
