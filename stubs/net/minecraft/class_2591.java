// Stand-in for Minecraft's BlockEntityType (intermediary class_2591): the block entity kind of some blocks.
package net.minecraft;

import com.mojang.datafixers.types.Type;

import java.util.Set;

public final class class_2591<T extends class_2586> {
    private final Set<class_2248> blocks;

    private class_2591(Set<class_2248> blocks) {
        this.blocks = blocks;
    }

    @Override public String toString() { return String.valueOf(class_7923.field_41181.method_10221(this)); }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private final Set<class_2248> blocks;

        private class_2592(Set<class_2248> blocks) {
            this.blocks = blocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(Set.of(blocks));
        }

        public class_2591<T> method_11034(Type<?> type) { return new class_2591<>(blocks); }
    }
}
