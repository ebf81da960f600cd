// Stand-in for DataFixerUpper's RecordCodecBuilder: record codecs as a map of named fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }
    void write(O value, Map<String, Object> out) { out.put(name, codec.encode(getter.apply(value))); }
    F read(Object data) { return codec.decode(((Map<?, ?>) data).get(name)); }
    public static final class Instance<O> {
        /**
         * Only two-field groups exist in this stub; DataFixerUpper's Instance.group accepts up to
         * sixteen fields.
         */
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
    }
    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> factory) {
            return Codec.of(value -> {
                Map<String, Object> out = new LinkedHashMap<>();
                a.write(value, out);
                b.write(value, out);
                return out;
            }, data -> factory.apply(a.read(data), b.read(data)));
        }
    }
}
