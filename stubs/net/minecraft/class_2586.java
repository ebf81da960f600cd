// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

import java.util.Map;

public abstract class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;
    private final class_2680 state;
    class_1937 level;
    private boolean removed;
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos;
        this.state = state;
    }
    public class_2591<?> method_11017() { return type; }
    public class_1937 method_10997() { return level; }
    public class_2338 method_11016() { return pos; }
    public class_2680 method_11010() { return state; }
    /**
     * Does nothing in this stub; Minecraft's setChanged marks the chunk for saving and updates
     * comparator output of neighbours.
     */
    public void method_5431() {}
    public boolean method_11015() { return removed; }
    public void method_11012() { removed = true; }
    public void method_10996() { removed = false; }
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {}
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {}
    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        method_11007(tag, registries);
        return tag;
    }
    public final void load(class_2487 tag, class_7225.class_7874 registries) { method_11014(tag, registries); }
    public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }
    public class_2596<class_2602> method_38235() { return null; }
    protected void method_57568(class_9473 components) {}
    protected void method_57567(class_9323.class_9324 builder) {}
    final Map<class_9331<?>, Object> components() {
        class_9323.class_9324 builder = new class_9323.class_9324();
        method_57567(builder);
        return builder.values;
    }
    final void applyComponentsFrom(class_1799 stack) { method_57568(stack::method_57824); }
    public interface class_9473 { <T> T method_58694(class_9331<T> type); }
}
