// Stand-in for Minecraft's ServerboundPlayerActionPacket.
package net.minecraft;

public class class_2846 {
    public enum class_2847 { field_12968 }
}
