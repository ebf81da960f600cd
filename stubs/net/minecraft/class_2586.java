// Stand-in for Minecraft's BlockEntity (intermediary class_2586): position, state, level, saved data and item components.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    private class_2680 state;
    protected class_1937 field_11863;
    protected boolean field_11865;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.state = state;
    }

    public class_2591<?> method_11017() { return type; }

    public class_1937 method_10997() { return field_11863; }

    public void method_31662(class_1937 level) { field_11863 = level; }

    public class_2338 method_11016() { return field_11867; }

    public class_2680 method_11010() { return state; }

    public void method_5431() {
    }

    public boolean method_11015() { return field_11865; }

    public void method_11012() { field_11865 = true; }

    public void method_10996() { field_11865 = false; }

    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
    }

    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
    }

    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        method_11007(tag, registries);
        return tag;
    }

    public final void load(class_2487 tag, class_7225.class_7874 registries) { method_11014(tag, registries); }

    public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }

    public class_2596<class_2602> method_38235() { return null; }

    protected void method_57568(class_9473 components) {
    }

    protected void method_57567(class_9323.class_9324 builder) {
    }

    public final class_9323 method_58693() {
        class_9323.class_9324 builder = class_9323.method_57827();
        method_57567(builder);
        return builder.method_57838();
    }

    public final void applyComponentsFrom(class_1799 stack) {
        method_57568(new class_9473() {
            public <T> T method_58694(class_9331<T> type) { return stack.method_57824(type); }
        });
    }

    public interface class_9473 {
        <T> T method_58694(class_9331<T> type);
    }
}
