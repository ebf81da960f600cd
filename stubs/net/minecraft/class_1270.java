// Stand-in for Minecraft's MenuConstructor (intermediary class_1270): creates the server-side menu.
package net.minecraft;

@FunctionalInterface
public interface class_1270 {
    class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player);
}
