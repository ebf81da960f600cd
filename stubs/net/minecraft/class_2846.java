// Stand-in for Minecraft's ServerboundPlayerActionPacket (intermediary class_2846): only its block-break action enum.
package net.minecraft;

public final class class_2846 {
    private class_2846() {}

    public enum class_2847 {
        field_12968, field_12971, field_12973
    }
}
