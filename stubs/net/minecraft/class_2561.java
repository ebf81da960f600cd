// Stand-in for Minecraft's Component / Text (intermediary class_2561): plain text, translated through the en_us language table.
package net.minecraft;

import java.util.List;

public interface class_2561 {
    String getString();

    List<class_2561> method_10855();

    class_5250 method_27661();

    static class_5250 method_43470(String text) {
        return new class_5250(text, null, new Object[0]);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    static class_5250 method_43473() {
        return method_43470("");
    }
}
