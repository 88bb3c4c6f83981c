// Stand-in for Minecraft (stubs/): the game options, with a handful of key bindings.
package net.minecraft;

public class class_315 {
    public final class_304[] field_1839 = {
            new class_304("key.forward"), new class_304("key.jump"), new class_304("key.sneak"),
            new class_304("key.sprint"), new class_304("key.inventory"), new class_304("key.chat")};
}
