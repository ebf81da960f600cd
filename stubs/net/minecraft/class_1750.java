// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 pos;
    public class_1750(class_1838 c) {
        super(c.player, c.hand, c.hit);
        class_2338 clicked = c.method_8037();
        pos = method_8045().method_8320(clicked).isReplaceable() ? clicked : clicked.method_10093(c.method_8038());
    }
    @Override public class_2338 method_8037() { return pos; }
    public boolean method_7716() { return method_8045().method_8320(pos).isReplaceable(); }
}
