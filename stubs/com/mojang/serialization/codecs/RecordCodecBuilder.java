// Stand-in for DataFixerUpper's RecordCodecBuilder: record codecs as a map of named fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    Object write(O value, Map<String, Object> out) {
        return out.put(name, codec.encode(getter.apply(value)));
    }

    F read(Object data) {
        return codec.decode(((Map<?, ?>) data).get(name));
    }

    static <O> Codec<O> codec(List<RecordCodecBuilder<O, ?>> fields, Function<Object, O> decoder) {
        return Codec.of(value -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (RecordCodecBuilder<O, ?> field : fields) field.write(value, out);
            return out;
        }, decoder);
    }

    public static final class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> factory) {
            return codec(List.of(a, b), data -> factory.apply(a.read(data), b.read(data)));
        }
    }
}
