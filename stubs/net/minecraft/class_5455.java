// Stand-in for Minecraft's RegistryAccess: built-in registries plus data-pack registries read from data/<ns>/<registry>/*.json.
package net.minecraft;

import com.google.gson.Gson;
import com.mojang.serialization.Codec;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

public final class class_5455 implements class_7225.class_7874 {
    private static final Map<class_5321<?>, Codec<?>> DYNAMIC = new LinkedHashMap<>();
    private final Map<class_5321<?>, class_2378<?>> loaded = new HashMap<>();
    public static <T> void registerDynamic(class_5321<class_2378<T>> key, Codec<T> codec) { DYNAMIC.put(key, codec); }
    public static class_5455 load() {
        class_5455 access = new class_5455();
        DYNAMIC.forEach((key, codec) -> {
            class_2378 registry = new class_2378((class_5321) key, null);
            class_2960 id = key.id();
            Map<class_2960, URL> found = new TreeMap<>();
            forEachJson("data", (id.method_12836().equals("minecraft") ? "" : id.method_12836() + "/") + id.method_12832(), found::put);
            found.forEach((entry, url) -> registry.register(entry, codec.decode(json(url))));
            access.loaded.put(key, registry);
        });
        return access;
    }
    public static Object json(URL url) {
        try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
            return new Gson().fromJson(reader, Object.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public static void forEachJson(String top, String dir, BiConsumer<class_2960, URL> visitor) {
        try {
            for (URL root : Collections.list(class_5455.class.getClassLoader().getResources(top))) {
                Path base = Path.of(root.toURI());
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path file : files.toList()) {
                        String[] parts = base.relativize(file).toString().replace('\\', '/').split("/", 2);
                        if (parts.length == 2 && parts[1].startsWith(dir + "/") && parts[1].endsWith(".json"))
                            visitor.accept(class_2960.method_60655(parts[0], parts[1].substring(dir.length() + 1, parts[1].length() - 5)),
                                file.toUri().toURL());
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
    /**
     * For a key found neither here nor among the built-in registries, this throws
     * NullPointerException, where Minecraft's lookup throws IllegalStateException.
     */
    @Override public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> key) {
        return ((class_2378<T>) loaded.getOrDefault(key, class_7923.byKey((class_5321) key)))::entries;
    }
}
