// Stand-in for Minecraft's MutableComponent: literal or translatable text with siblings and formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String literal, key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private final List<class_124> formatting = new ArrayList<>();
    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }
    public List<class_124> formatting() { return formatting; }
    @Override public String getString() {
        StringBuilder out = new StringBuilder(literal != null ? literal : translate());
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }
    private String translate() {
        // Only plain %s placeholders are filled, in order, from en_us; positional forms such as
        // %1$s stay as written, unlike real translatable text.
        String[] parts = language().getOrDefault(key, key).split("%s", -1);
        StringBuilder out = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            Object arg = i <= args.length ? args[i - 1] : "";
            out.append(arg instanceof class_2561 text ? text.getString() : arg).append(parts[i]);
        }
        return out.toString();
    }
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            class_5455.forEachJson("assets", "lang", (id, url) -> {
                if (id.method_12832().equals("en_us")) language.putAll((Map<String, String>) class_5455.json(url));
            });
        }
        return language;
    }
    @Override public List<class_2561> method_10855() { return siblings; }
    public class_5250 method_27692(class_124 format) { formatting.add(format); return this; }
    public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }
    public class_5250 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }
}
