// Stand-in for Minecraft's GameRules.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1928 {
    public static final class_4313 field_19399 = new class_4313("randomTickSpeed", 3);
    private final Map<class_4313, Integer> values = new HashMap<>();
    public int method_8356(class_4313 rule) { return values.getOrDefault(rule, rule.defaultValue()); }
    public void set(class_4313 rule, int value) { values.put(rule, value); }
    public record class_4313(String name, int defaultValue) {}
}
