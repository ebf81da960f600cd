// Stand-in for Minecraft's CustomData.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.function.Consumer;

public record class_9279(class_2487 tag) {
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    static final Codec<class_9279> CODEC = Codec.of(c -> c.tag.toPlain(), o -> new class_9279(class_2487.fromPlain((Map<?, ?>) o)));
    public class_2487 method_57461() { return tag.method_10553(); }
    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> modifier) {
        class_2487 copy = stack.method_57825(type, field_49302).method_57461();
        modifier.accept(copy);
        if (copy.method_33133()) stack.method_57381(type); else stack.method_57379(type, new class_9279(copy));
    }
}
