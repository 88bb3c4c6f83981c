// Stand-in for Minecraft (stubs/): the language manager, which the mod only hands on.
package net.minecraft;

public class class_1076 {
}
