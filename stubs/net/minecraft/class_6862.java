// Stand-in for Minecraft's TagKey: tags read from data/<ns>/tags/<registry>/<path>.json ({"values": [ids]}) on the class path.
package net.minecraft;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Map<class_6862<?>, Set<class_2960>> CACHE = new ConcurrentHashMap<>();
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry, id); }
    public boolean contains(T value) { return CACHE.computeIfAbsent(this, t -> t.load()).contains(class_7923.byKey(comp_326).method_10221(value)); }
    /**
     * Each entry is taken as a plain id, unlike Minecraft's tag loader: nested tag references and
     * the replace flag are not handled.
     */
    private Set<class_2960> load() {
        Set<class_2960> ids = new HashSet<>();
        String file = "data/" + comp_327.method_12836() + "/tags/" + comp_326.id().method_12832() + "/" + comp_327.method_12832() + ".json";
        try {
            for (URL url : Collections.list(class_6862.class.getClassLoader().getResources(file)))
                for (Object id : (List<?>) ((Map<?, ?>) class_5455.json(url)).get("values")) ids.add(class_2960.method_60654((String) id));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }
}
