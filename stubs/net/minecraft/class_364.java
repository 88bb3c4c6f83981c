// Stand-in for Minecraft (stubs/): an element of a screen.
package net.minecraft;

public interface class_364 {
}
