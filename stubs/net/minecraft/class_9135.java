// Stand-in for Minecraft's ByteBufCodecs (intermediary class_9135): a stream codec that writes a DFU codec's plain form as tagged bytes.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_9135 {
    private class_9135() {}

    public static <T> class_9139<class_2540, T> method_56368(Codec<T> codec) {
        return class_9139.method_56437((buffer, value) -> write(buffer, codec.encode(value)), buffer -> codec.decode(read(buffer)));
    }

    private static void write(class_2540 buffer, Object value) {
        switch (value) {
            case null -> buffer.writeByte(0);
            case Boolean b -> buffer.writeByte(1).method_52964(b);
            case Integer i -> buffer.writeByte(2).writeInt(i);
            case Long l -> buffer.writeByte(3).writeLong(l);
            case Number n -> buffer.writeByte(4).writeLong(Double.doubleToLongBits(n.doubleValue()));
            case String s -> buffer.writeByte(5).method_10788(s, 32767);
            case List<?> list -> {
                buffer.writeByte(6).writeInt(list.size());
                for (Object e : list) write(buffer, e);
            }
            case Map<?, ?> map -> {
                buffer.writeByte(7).writeInt(map.size());
                map.forEach((k, v) -> {
                    buffer.method_10788((String) k, 32767);
                    write(buffer, v);
                });
            }
            default -> throw new IllegalArgumentException("Not a plain value: " + value);
        }
    }

    private static Object read(class_2540 buffer) {
        return switch (buffer.readByte()) {
            case 0 -> null;
            case 1 -> buffer.readBoolean();
            case 2 -> buffer.readInt();
            case 3 -> buffer.readLong();
            case 4 -> Double.longBitsToDouble(buffer.readLong());
            case 5 -> buffer.method_10800(32767);
            case 6 -> {
                int size = buffer.readInt();
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < size; i++) list.add(read(buffer));
                yield list;
            }
            default -> {
                int size = buffer.readInt();
                Map<String, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < size; i++) map.put(buffer.method_10800(32767), read(buffer));
                yield map;
            }
        };
    }
}
