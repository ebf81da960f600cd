// Stand-in for Minecraft's ItemProperties.
package net.minecraft;

import java.util.*;

public class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_6395>> PROPERTIES = new HashMap<>();
    public static void method_27879(class_1792 item, class_2960 id, class_6395 function) { PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(id, function); }
    /**
     * Unlike Minecraft, generic properties are never consulted here.
     */
    public static class_6395 method_27877(class_1792 item, class_2960 id) { return PROPERTIES.getOrDefault(item, Map.of()).get(id); }
}
