// Stand-in for Minecraft (stubs/): the controls screen, key bindings first.
package net.minecraft;

public class class_458 extends class_4667 {
    public class_458(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43471("options.controls"));
    }

    @Override
    protected void method_60325() {
        for (class_304 key : options.field_1839) {
            addButton(key.method_1428(), null);
        }
        addSettings("options.mouse_settings", "options.invertMouse");
    }
}
