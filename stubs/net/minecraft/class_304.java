// Stand-in for Minecraft's KeyMapping (intermediary class_304): a named key binding that counts presses until consumed.
package net.minecraft;

public class class_304 {
    private final String name;
    private final int key;
    private final String category;
    private int clickCount;

    public class_304(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public int key() { return key; }

    public synchronized void click() { clickCount++; }

    public synchronized boolean method_1436() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
