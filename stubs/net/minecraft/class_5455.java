// Stand-in for Minecraft's RegistryAccess / DynamicRegistryManager (intermediary class_5455): built-in registries plus data-pack registries read from data/<ns>/<registry>/*.json.
package net.minecraft;

import com.google.gson.Gson;
import com.mojang.serialization.Codec;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

public final class class_5455 implements class_7225.class_7874 {
    private static final Map<class_5321<?>, Codec<?>> DYNAMIC = new LinkedHashMap<>();
    private final Map<class_5321<?>, class_2378<?>> loaded = new LinkedHashMap<>();

    public static <T> void registerDynamic(class_5321<class_2378<T>> key, Codec<T> codec) {
        DYNAMIC.put(key, codec);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class_5455 load() {
        class_5455 access = new class_5455();
        DYNAMIC.forEach((key, codec) -> {
            class_2378 registry = new class_2378((class_5321) key, null);
            class_2960 id = key.id();
            Map<class_2960, URL> found = new TreeMap<>();
            forEachJson("data", id.method_12836().equals("minecraft") ? id.method_12832() : id.method_12836() + "/" + id.method_12832(),
                (entry, url) -> found.put(entry, url));
            found.forEach((entry, url) -> registry.register(entry, codec.decode(json(url))));
            access.loaded.put(key, registry);
        });
        return access;
    }

    public static Object json(URL url) {
        try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Object.class);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + url, e);
        }
    }

    public static void forEachJson(String top, String dir, BiConsumer<class_2960, URL> visitor) {
        try {
            for (URL root : Collections.list(class_5455.class.getClassLoader().getResources(top))) {
                if (root.getProtocol().equals("jar")) {
                    for (var entry : Collections.list(((JarURLConnection) root.openConnection()).getJarFile().entries())) {
                        String[] parts = entry.getName().split("/", 3);
                        if (parts.length == 3 && parts[0].equals(top) && parts[2].startsWith(dir + "/") && parts[2].endsWith(".json")) {
                            visitor.accept(class_2960.method_60655(parts[1], parts[2].substring(dir.length() + 1, parts[2].length() - 5)),
                                URI.create("jar:" + root.getPath().split("!")[0] + "!/" + entry.getName()).toURL());
                        }
                    }
                } else if (root.getProtocol().equals("file")) {
                    try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
                        for (Path ns : namespaces.toList()) {
                            Path base = ns.resolve(dir);
                            if (!Files.isDirectory(base)) continue;
                            try (Stream<Path> files = Files.walk(base)) {
                                for (Path file : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                                    String name = base.relativize(file).toString().replace('\\', '/');
                                    visitor.accept(class_2960.method_60655(ns.getFileName().toString(), name.substring(0, name.length() - 5)),
                                        file.toUri().toURL());
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot list " + top + "/*/" + dir, e);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> key) {
        class_2378<T> registry = (class_2378<T>) loaded.getOrDefault(key, class_7923.byKey((class_5321) key));
        if (registry == null) throw new IllegalStateException("Missing registry " + key);
        return registry::entries;
    }
}
