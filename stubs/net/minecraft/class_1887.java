// Stand-in for Minecraft's Enchantment.
package net.minecraft;

public final class class_1887 {}
