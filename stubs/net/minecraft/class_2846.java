// Stand-in for Minecraft's ServerboundPlayerActionPacket: only its action enum.
package net.minecraft;

public final class class_2846 {
    public enum class_2847 { field_12968, field_12971 }
}
