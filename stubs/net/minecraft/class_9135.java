// Stand-in for Minecraft's ByteBufCodecs: a codec's plain form sent as JSON text.
package net.minecraft;

import com.google.gson.Gson;
import com.mojang.serialization.Codec;

public final class class_9135 {
    public static <T> class_9139<class_2540, T> method_56368(Codec<T> codec) {
        return class_9139.method_56437((buffer, value) -> buffer.method_10788(new Gson().toJson(codec.encode(value)), 32767),
            buffer -> codec.decode(new Gson().fromJson(buffer.method_10800(32767), Object.class)));
    }
}
