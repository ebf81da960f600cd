// Stand-in for Minecraft's BlockPlaceContext / ItemPlacementContext (intermediary class_1750): where a block item will place.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placePos;
    private final boolean replacingClicked;

    public class_1750(class_1838 context) {
        super(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.hit());
        class_2338 clicked = context.method_8037();
        replacingClicked = context.method_8045().method_8320(clicked).isReplaceable();
        placePos = replacingClicked ? clicked : clicked.method_10093(context.method_8038());
    }

    @Override
    public class_2338 method_8037() { return placePos; }

    public boolean method_7716() { return method_8045().method_8320(placePos).isReplaceable(); }
}
