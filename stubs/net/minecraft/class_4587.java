// Stand-in for Minecraft's PoseStack (2D only).
package net.minecraft;

import java.util.ArrayDeque;

public class class_4587 {
    private final ArrayDeque<float[]> stack = new ArrayDeque<>();
    private float[] top = {0, 0, 1, 1};
    public void method_22903() { stack.push(top.clone()); }
    public void method_22909() { top = stack.pop(); }
    /**
     * Ignores z; only 2D offset and scale are tracked.
     */
    public void method_46416(float x, float y, float z) { top[0] += x * top[2]; top[1] += y * top[3]; }
    public void method_22905(float x, float y, float z) { top[2] *= x; top[3] *= y; }
    int x(int x) { return Math.round(top[0] + x * top[2]); }
    int y(int y) { return Math.round(top[1] + y * top[3]); }
}
