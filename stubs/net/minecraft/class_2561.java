// Stand-in for Minecraft's Component: plain text, translated through the en_us language table.
package net.minecraft;

import java.util.List;

public interface class_2561 {
    String getString();
    List<class_2561> method_10855();
    static class_5250 method_43470(String text) { return new class_5250(text, null); }
    static class_5250 method_43471(String key) { return new class_5250(null, key); }
    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }
    static class_5250 method_43473() { return method_43470(""); }
}
