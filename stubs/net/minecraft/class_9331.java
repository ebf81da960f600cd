// Stand-in for Minecraft's DataComponentType (intermediary class_9331): a component kind with its save codec and network codec.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
    private final Codec<T> codec;
    private final class_9139<? super class_9129, T> streamCodec;

    private class_9331(Codec<T> codec, class_9139<? super class_9129, T> streamCodec) {
        this.codec = codec;
        this.streamCodec = streamCodec;
    }

    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    public Codec<T> method_57875() { return codec; }

    @Override public String toString() { return String.valueOf(class_7923.field_49658.method_10221(this)); }

    public static final class class_9332<T> {
        private Codec<T> codec;
        private class_9139<? super class_9129, T> streamCodec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9332<T> method_57882(class_9139<? super class_9129, T> streamCodec) {
            this.streamCodec = streamCodec;
            return this;
        }

        public class_9331<T> method_57880() {
            return new class_9331<>(codec, streamCodec);
        }
    }
}
