// Stand-in for Minecraft (stubs/): the text renderer, which the mod only hands on.
package net.minecraft;

public class class_327 {
}
