// Stand-in for DataFixerUpper's Codec, on plain Java objects (Map, List, String, Number, Boolean).
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = of(b -> b, o -> (Boolean) o);
    Codec<Integer> INT = of(i -> i, o -> ((Number) o).intValue());
    Codec<Long> LONG = of(l -> l, o -> ((Number) o).longValue());
    Codec<String> STRING = of(s -> s, o -> (String) o);
    Object encode(A value);
    /**
     * Decoding here casts and throws on wrong data; DataFixerUpper's Codec returns a DataResult
     * error through DynamicOps instead.
     */
    A decode(Object data);
    static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object data) { return decoder.apply(data); }
        };
    }
    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), o -> to.apply(decode(o)));
    }
    default Codec<List<A>> listOf() { return of(list -> list.stream().map(this::encode).toList(), o -> ((List<?>) o).stream().map(this::decode).toList()); }
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
