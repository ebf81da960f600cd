// Stand-in for Minecraft's MenuType.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final Factory<T> factory;
    public class_3917(Factory<T> factory) { this.factory = factory; }
    public T create(int id, class_1661 inventory, class_2540 data) { return factory.create(id, inventory, data); }
    public interface Factory<T extends class_1703> { T create(int id, class_1661 inventory, class_2540 data); }
}
