// Stand-in for Minecraft's TooltipComponent / TooltipData (intermediary class_5632): extra tooltip content.
package net.minecraft;

public interface class_5632 {
}
