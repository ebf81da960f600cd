// Stand-in for Minecraft's ResourceLocation: namespace and path.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_2960(String method_12836, String method_12832) implements Comparable<class_2960> {
    public static final Codec<class_2960> field_25139 = Codec.STRING.xmap(class_2960::method_60654, class_2960::toString);
    /**
     * Invalid ids throw IllegalArgumentException here rather than Minecraft's
     * ResourceLocationException.
     */
    public class_2960 {
        if (!method_12836.matches("[a-z0-9_.-]*") || !method_12832.matches("[a-z0-9_./-]*"))
            throw new IllegalArgumentException("Invalid id: " + method_12836 + ":" + method_12832);
    }
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }
    public static class_2960 method_12829(String id) {
        try {
            return method_60654(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
    public String method_42093(String prefix) { return prefix + "." + method_12836 + "." + method_12832.replace('/', '.'); }
    @Override public String toString() { return method_12836 + ":" + method_12832; }
    @Override public int compareTo(class_2960 o) {
        int c = method_12832.compareTo(o.method_12832);
        return c != 0 ? c : method_12836.compareTo(o.method_12836);
    }
}
