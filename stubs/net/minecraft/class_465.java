// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176, field_2779 = 166, field_2776, field_2800, field_25270 = field_2779 - 94;
    protected class_465(T menu, class_1661 inventory, class_2561 title) { super(title); field_2797 = menu; }
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }
    protected abstract void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY);
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        graphics.method_51439(field_22793, field_22785, 8, 6, 0x404040, false);
        graphics.method_51439(field_22793, class_2561.method_43471("container.inventory"), 8, field_25270, 0x404040, false);
    }
    /**
     * Draws background, buttons, slot items and labels only, with no hover highlight, tooltip or
     * carried stack as in the real screen.
     */
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_2389(graphics, partialTick, mouseX, mouseY);
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        class_4587 pose = graphics.method_51448();
        pose.method_22903();
        pose.method_46416(field_2776, field_2800, 0);
        for (class_1735 s : field_2797.field_7761) graphics.method_51427(s.method_7677(), s.field_7873, s.field_7872);
        method_2388(graphics, mouseX - field_2776, mouseY - field_2800);
        pose.method_22909();
    }
    public final void method_25393() { method_37432(); }
    protected void method_37432() {}
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (super.method_25402(mouseX, mouseY, button)) return true;
        for (class_1735 s : field_2797.field_7761) {
            double x = mouseX - field_2776 - s.field_7873, y = mouseY - field_2800 - s.field_7872;
            if (x >= -1 && y >= -1 && x < 17 && y < 17) {
                // Only pickup or, with shift, quick move are sent; there is no dragging as in the
                // real screen.
                field_22787.clickSlot(field_2797.field_7763, s.field_7874, button, field_22787.field_1724.method_5715() ? class_1713.field_7794 : class_1713.field_7790);
                return true;
            }
        }
        return false;
    }
    public void method_25419() {
        field_22787.field_1724.method_7346();
        super.method_25419();
    }
}
