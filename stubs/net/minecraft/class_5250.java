// Stand-in for Minecraft's MutableComponent / MutableText (intermediary class_5250): literal or translatable text with siblings and formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class class_5250 implements class_2561 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private static volatile Map<String, String> language;
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public String key() { return key; }

    public Object[] args() { return args; }

    public List<class_124> formatting() { return formatting; }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(literal != null ? literal : translate());
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    private String translate() {
        if (language == null) {
            Map<String, String> table = new HashMap<>();
            class_5455.forEachJson("assets", "lang", (id, url) -> {
                if (id.method_12832().equals("en_us")) ((Map<?, ?>) class_5455.json(url)).forEach((k, v) -> table.put((String) k, (String) v));
            });
            language = table;
        }
        String pattern = language.getOrDefault(key, key);
        Matcher m = ARG.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            int index = m.group(2).equals("%") ? -1 : m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            Object arg = index < 0 ? "%" : index < args.length ? args[index] : "";
            m.appendReplacement(out, Matcher.quoteReplacement(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg)));
        }
        return m.appendTail(out).toString();
    }

    @Override public List<class_2561> method_10855() { return siblings; }

    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args);
        copy.siblings.addAll(siblings);
        copy.formatting.addAll(formatting);
        return copy;
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
            && Arrays.equals(args, t.args) && siblings.equals(t.siblings) && formatting.equals(t.formatting);
    }

    @Override public int hashCode() { return Objects.hash(literal, key, siblings); }

    @Override public String toString() { return getString(); }
}
