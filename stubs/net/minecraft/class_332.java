// Stand-in for Minecraft's GuiGraphics: records what is drawn.
package net.minecraft;

import java.util.*;

public class class_332 {
    public record Drawn(String kind, int x, int y, String text, int color, Object value) {}
    private final List<Drawn> drawn = new ArrayList<>();
    private final class_4587 pose = new class_4587();
    public List<Drawn> drawn() { return drawn; }
    public List<String> texts() { return drawn.stream().filter(d -> d.kind.equals("text")).map(Drawn::text).toList(); }
    public int method_51443() { return class_310.method_1551().height; }
    public class_4587 method_51448() { return pose; }
    /**
     * Nothing is buffered here, so flushing does nothing.
     */
    public void method_51452() {}
    /**
     * Nothing is drawn; only the pose's 2D offset and scale are applied to the recorded position.
     */
    private void add(String kind, int x, int y, String text, int color, Object value) { drawn.add(new Drawn(kind, pose.x(x), pose.y(y), text, color, value)); }
    public void method_25294(int x1, int y1, int x2, int y2, int color) { add("fill", x1, y1, x2 + "," + y2, color, null); }
    public void method_49601(int x, int y, int width, int height, int color) { add("outline", x, y, width + "x" + height, color, null); }
    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        add("text", x, y, text, color, null);
        return x + font.method_1727(text);
    }
    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) { return method_51433(font, text.getString(), x, y, color, shadow); }
    public int method_51430(class_327 font, class_5481 text, int x, int y, int color, boolean shadow) { return method_51433(font, text.text(), x, y, color, shadow); }
    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        String s = text.getString();
        method_51433(font, s, centerX - font.method_1727(s) / 2, y, color, true);
    }
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        add("blit", x, y, texture.toString(), 0, null);
    }
    public void method_51427(class_1799 stack, int x, int y) { if (!stack.method_7960()) add("item", x, y, stack.toString(), 0, stack); }
}
