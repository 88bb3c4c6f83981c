// Stand-in for Minecraft (stubs/): the video settings screen.
package net.minecraft;

public class class_446 extends class_4667 {
    public class_446(class_437 parent, class_310 client, class_315 options) {
        super(parent, options, class_2561.method_43471("options.video"));
    }

    @Override
    protected void method_60325() {
        addSettings("options.renderDistance", "options.fov", "options.framerateLimit");
    }
}
