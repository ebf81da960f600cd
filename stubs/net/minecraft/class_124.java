// Stand-in for Minecraft's ChatFormatting / Formatting (intermediary class_124): text colours.
package net.minecraft;

public enum class_124 {
    field_1061,
    field_1080
}
