// Stand-in for Minecraft's GlobalPos (intermediary class_4208): a dimension and a block position.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public record class_4208(class_5321<class_1937> comp_2207, class_2338 comp_2208) {
    public static final Codec<class_4208> field_25066 = Codec.of(pos -> {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("dimension", pos.comp_2207.method_29177().toString());
        out.put("pos", List.of(pos.comp_2208.method_10263(), pos.comp_2208.method_10264(), pos.comp_2208.method_10260()));
        return out;
    }, o -> {
        Map<?, ?> map = (Map<?, ?>) o;
        List<?> p = (List<?>) map.get("pos");
        return new class_4208(class_5321.method_29179(class_7924.field_41223, class_2960.method_60654((String) map.get("dimension"))),
            new class_2338(((Number) p.get(0)).intValue(), ((Number) p.get(1)).intValue(), ((Number) p.get(2)).intValue()));
    });

    public static class_4208 method_20419(class_5321<class_1937> dimension, class_2338 pos) {
        return new class_4208(dimension, pos);
    }
}
