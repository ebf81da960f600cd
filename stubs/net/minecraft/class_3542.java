// Stand-in for Minecraft's StringRepresentable: enums named by method_15434, with a codec by that name.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Arrays;
import java.util.function.Supplier;

public interface class_3542 {
    String method_15434();
    static <E extends Enum<E> & class_3542> Codec<E> method_28140(Supplier<E[]> values) {
        return Codec.STRING.xmap(name -> Arrays.stream(values.get()).filter(v -> v.method_15434().equals(name)).findFirst().orElseThrow(),
            class_3542::method_15434);
    }
}
