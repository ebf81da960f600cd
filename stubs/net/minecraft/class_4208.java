// Stand-in for Minecraft's GlobalPos: a dimension and a block position.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.List;

public record class_4208(class_5321<class_1937> comp_2207, class_2338 comp_2208) {
    /**
     * Encodes as a list of dimension id and x, y, z, not the real dimension and pos record.
     */
    public static final Codec<class_4208> field_25066 = Codec.of(g -> List.of(g.comp_2207.method_29177().toString(),
        g.comp_2208.method_10263(), g.comp_2208.method_10264(), g.comp_2208.method_10260()), o -> {
        List<?> l = (List<?>) o;
        return new class_4208(class_5321.method_29179(class_7924.field_41223, class_2960.method_60654((String) l.get(0))),
            new class_2338(((Number) l.get(1)).intValue(), ((Number) l.get(2)).intValue(), ((Number) l.get(3)).intValue()));
    });
    public static class_4208 method_20419(class_5321<class_1937> dimension, class_2338 pos) { return new class_4208(dimension, pos); }
}
