// Stand-in for Minecraft's LootTable: block drops from data/<ns>/loot_table/blocks/<name>.json in its plainest form.
package net.minecraft;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class class_52 {
    static List<class_1799> drops(class_2680 state, class_2586 blockEntity) {
        List<class_1799> drops = new ArrayList<>();
        class_2248 block = state.method_26204();
        class_2960 id = class_7923.field_41175.method_10221(block);
        URL url = class_52.class.getClassLoader().getResource("data/" + id.method_12836() + "/loot_table/blocks/" + id.method_12832() + ".json");
        if (url == null) {
            // Without a loot file, a vanilla block with an item drops itself, where the real game
            // drops nothing.
            if (id.method_12836().equals("minecraft") && block.method_8389() != class_1802.field_8162) drops.add(new class_1799(block));
            return drops;
        }
        for (Object pool : list((Map<?, ?>) class_5455.json(url), "pools")) {
            // Only the first entry is used, once per pool; rolls and conditions are ignored.
            Map<?, ?> entry = (Map<?, ?>) list((Map<?, ?>) pool, "entries").get(0);
            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654((String) entry.get("name"))));
            for (Object o : list(entry, "functions")) {
                Map<?, ?> f = (Map<?, ?>) o;
                if (blockEntity != null && ((String) f.get("function")).endsWith("copy_components")) blockEntity.components().forEach((type, value) -> {
                    if (!f.containsKey("include") || list(f, "include").contains(class_7923.field_49658.method_10221(type).toString()))
                        stack.method_57379((class_9331) type, value);
                });
            }
            if (!stack.method_7960()) drops.add(stack);
        }
        return drops;
    }
    private static List<?> list(Map<?, ?> map, String key) { return map.get(key) instanceof List<?> l ? l : List.of(); }
}
