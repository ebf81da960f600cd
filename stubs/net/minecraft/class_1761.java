// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public record class_1761(class_2561 title, Supplier<class_1799> icon, class_7914 entries) {
    /**
     * Row and column are ignored here; the game's builder keeps them as the tab's position.
     */
    public static class_7913 method_47307(class_7915 row, int column) { return new class_7913(); }
    public List<class_1799> displayItems(class_7225.class_7874 registries) {
        List<class_1799> items = new ArrayList<>();
        entries.accept(new class_8128(registries), items::add);
        return items;
    }
    public enum class_7915 { field_41049 }
    public record class_8128(class_7225.class_7874 comp_1253) {}
    public interface class_7704 { void method_45420(class_1799 stack); }
    public interface class_7914 { void accept(class_8128 parameters, class_7704 output); }
    public static final class class_7913 {
        private class_2561 title;
        private Supplier<class_1799> icon;
        private class_7914 entries;
        public class_7913 method_47321(class_2561 title) { this.title = title; return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public class_7913 method_47317(class_7914 entries) { this.entries = entries; return this; }
        public class_1761 method_47324() { return new class_1761(title, icon, entries); }
    }
}
