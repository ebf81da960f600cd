// Stand-in for Minecraft's SimpleMenuProvider (intermediary class_747): a title plus a menu constructor.
package net.minecraft;

public final class class_747 implements class_3908 {
    private final class_1270 field_17280;
    private final class_2561 field_3947;

    public class_747(class_1270 constructor, class_2561 title) {
        field_17280 = constructor;
        field_3947 = title;
    }

    @Override public class_2561 method_5476() { return field_3947; }

    @Override public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player) {
        return field_17280.createMenu(containerId, inventory, player);
    }
}
