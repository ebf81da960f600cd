// Stand-in for Minecraft's KeyMapping.
package net.minecraft;

public class class_304 {
    final int key;
    private int clicks;
    /**
     * Name and category are ignored here, unlike Minecraft, which keeps both.
     */
    public class_304(String name, int key, String category) { this.key = key; }
    void click() { clicks++; }
    public boolean method_1436() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
