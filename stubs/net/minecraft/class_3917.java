// Stand-in for Minecraft's MenuType (intermediary class_3917): builds a menu from an id, the player's inventory and extra data.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final Factory<T> factory;

    public class_3917(Factory<T> factory) { this.factory = factory; }

    public T create(int containerId, class_1661 inventory, class_2540 extraData) {
        return factory.create(containerId, inventory, extraData);
    }

    @FunctionalInterface
    public interface Factory<T extends class_1703> {
        T create(int containerId, class_1661 inventory, class_2540 extraData);
    }
}
