// Stand-in for Minecraft's BooleanProperty (intermediary class_2746): only named as a parameter type (activeness property).
package net.minecraft;

public final class class_2746 {
    private class_2746() {
    }
}
