// Stand-in for Minecraft (stubs/): a settings category screen; method_60325 adds its settings, then Done.
package net.minecraft;

public abstract class class_4667 extends class_437 {
    protected final class_437 parent;
    protected final class_315 options;

    public class_4667(class_437 parent, class_315 options, class_2561 title) {
        super(title);
        this.parent = parent;
        this.options = options;
    }

    @Override
    protected void method_25426() {
        method_60325();
        addDone(parent);
    }

    protected abstract void method_60325();

    protected void addSettings(String... keys) {
        for (String key : keys) {
            addButton(key, null);
        }
    }
}
