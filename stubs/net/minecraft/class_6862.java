// Stand-in for Minecraft's TagKey (intermediary class_6862): tags read from data/<ns>/tags/<registry>/<path>.json on the class path.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Map<class_6862<?>, Set<class_2960>> CACHE = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    public boolean contains(T value) {
        class_2960 id = class_7923.byKey(comp_326).method_10221(value);
        return id != null && ids().contains(id);
    }

    public Set<class_2960> ids() {
        Set<class_2960> ids = CACHE.get(this);
        if (ids == null) CACHE.put(this, ids = load(new HashSet<>()));
        return ids;
    }

    private Set<class_2960> load(Set<class_6862<?>> visiting) {
        Set<class_2960> ids = new HashSet<>();
        if (!visiting.add(this)) return ids;
        String file = "data/" + comp_327.method_12836() + "/tags/" + comp_326.id().method_12832() + "/" + comp_327.method_12832() + ".json";
        try {
            for (URL url : Collections.list(class_6862.class.getClassLoader().getResources(file))) {
                Map<?, ?> json = (Map<?, ?>) class_5455.json(url);
                if (Boolean.TRUE.equals(json.get("replace"))) ids.clear();
                for (Object entry : (List<?>) json.get("values")) {
                    String value = entry instanceof Map<?, ?> m ? (String) m.get("id") : (String) entry;
                    if (value.startsWith("#")) ids.addAll(new class_6862<>(comp_326, class_2960.method_60654(value.substring(1))).load(visiting));
                    else ids.add(class_2960.method_60654(value));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }
}
