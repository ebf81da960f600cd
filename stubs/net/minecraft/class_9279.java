// Stand-in for Minecraft's CustomData / NbtComponent (intermediary class_9279): a compound tag held as an item component.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.function.Consumer;

public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    public static final Codec<class_9279> CODEC = Codec.of(c -> c.tag.toPlain(), o -> new class_9279(class_2487.fromPlain((Map<?, ?>) o)));
    private final class_2487 tag;

    private class_9279(class_2487 tag) {
        this.tag = tag;
    }

    public class_2487 method_57461() { return tag.method_10553(); }

    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> modifier) {
        class_2487 copy = stack.method_57825(type, field_49302).method_57461();
        modifier.accept(copy);
        if (copy.method_33133()) stack.method_57381(type); else stack.method_57379(type, new class_9279(copy));
    }

    @Override public boolean equals(Object o) { return o instanceof class_9279 c && c.tag.equals(tag); }

    @Override public int hashCode() { return tag.hashCode(); }
}
