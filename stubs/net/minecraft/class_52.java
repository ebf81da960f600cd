// Stand-in for Minecraft's LootTable (intermediary class_52): block drops from data/<ns>/loot_table/blocks/<name>.json in its plainest form.
package net.minecraft;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class class_52 {
    private class_52() {}

    static List<class_1799> drops(class_2680 state, class_2586 blockEntity) {
        List<class_1799> drops = new ArrayList<>();
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        URL url = class_52.class.getClassLoader().getResource("data/" + id.method_12836() + "/loot_table/blocks/" + id.method_12832() + ".json");
        if (url == null) {
            if (id.method_12836().equals("minecraft") && state.method_26204().method_8389() != class_1802.field_8162) drops.add(new class_1799(state.method_26204()));
            return drops;
        }
        Map<?, ?> table = (Map<?, ?>) class_5455.json(url);
        for (Object pool : list(table, "pools")) {
            int rolls = ((Map<?, ?>) pool).get("rolls") instanceof Number n ? n.intValue() : 1;
            Map<?, ?> entry = ((List<Map<?, ?>>) ((Map<?, ?>) pool).get("entries")).get(0);
            for (int i = 0; i < rolls; i++) {
                class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654((String) entry.get("name"))));
                for (Object function : list(entry, "functions")) {
                    Map<?, ?> f = (Map<?, ?>) function;
                    if (!((String) f.get("function")).endsWith("copy_components") || blockEntity == null) continue;
                    List<String> include = list(f, "include").stream().map(s -> class_2960.method_60654((String) s).toString()).toList();
                    blockEntity.method_58693().asMap().forEach((type, value) -> {
                        if (!f.containsKey("include") || include.contains(class_7923.field_49658.method_10221(type).toString())) set(stack, type, value);
                    });
                }
                if (!stack.method_7960()) drops.add(stack);
            }
        }
        return drops;
    }

    private static List<?> list(Map<?, ?> map, String key) { return map.get(key) instanceof List<?> l ? l : List.of(); }

    @SuppressWarnings("unchecked")
    private static <T> void set(class_1799 stack, class_9331<T> type, Object value) { stack.method_57379(type, (T) value); }
}
