// Stand-in for Minecraft's Button.
package net.minecraft;

public class class_4185 {
    public static final class_7841 field_40754 = new class_7841() {};
    final int x, y, width, height;
    private final class_2561 message;
    private final class_4241 onPress;
    public boolean field_22763 = true;
    private boolean hovered;
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }
    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public int method_25368() { return width; }
    public int method_25364() { return height; }
    public class_2561 method_25369() { return message; }
    public boolean method_25367() { return hovered; }
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        method_48579(graphics, mouseX, mouseY, partialTick);
    }
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Draws only the centered label, without the background the real button renders.
        method_49604(graphics, class_310.method_1551().field_1772, 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }
    protected void method_49604(class_332 graphics, class_327 font, int margin, int color) { graphics.method_27534(font, message, x + width / 2, y + (height - 8) / 2, color); }
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22763 || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        // No click sound plays here, unlike the real widget.
        onPress.onPress(this);
        return true;
    }
    public interface class_4241 { void onPress(class_4185 button); }
    public interface class_7841 {}
    public static final class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;
        class_7840(class_2561 message, class_4241 onPress) { this.message = message; this.onPress = onPress; }
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }
        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress, field_40754); }
    }
}
