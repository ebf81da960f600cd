// Stand-in for Minecraft's StringRepresentable (intermediary class_3542): enums named by method_15434, with a codec by that name.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

public interface class_3542 {
    String method_15434();

    static <E extends Enum<E> & class_3542> Codec<E> method_28140(Supplier<E[]> values) {
        E[] all = values.get();
        return Codec.STRING.xmap(name -> {
            for (E value : all) if (value.method_15434().equals(name)) return value;
            throw new IllegalArgumentException("Unknown value " + name);
        }, class_3542::method_15434);
    }
}
