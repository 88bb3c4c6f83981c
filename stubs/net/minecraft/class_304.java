// Stand-in for Minecraft (stubs/): a key binding.
package net.minecraft;

public class class_304 {
    private final String translationKey;

    public class_304(String translationKey) {
        this.translationKey = translationKey;
    }

    public String method_1428() {
        return translationKey;
    }
}
