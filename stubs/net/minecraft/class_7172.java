// Stand-in for Minecraft's OptionInstance.
package net.minecraft;

public record class_7172<T>(T method_41753) {}
