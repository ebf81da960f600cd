// Stand-in for Minecraft's Enchantment (intermediary class_1887): only named by the code.
package net.minecraft;

public final class class_1887 {
    private class_1887() {}
}
