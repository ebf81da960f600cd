// Stand-in for Minecraft's TooltipFlag / TooltipType (intermediary class_1836).
package net.minecraft;

public interface class_1836 {
    class_1836 field_41070 = () -> false;

    boolean method_8035();
}
