// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.*;

public class class_2540 {
    private static final class Store { byte[] bytes = new byte[64]; int write, read; }
    private final Store s;
    public class_2540() { s = new Store(); }
    public class_2540(byte[] bytes) { this(); s.bytes = bytes.clone(); s.write = bytes.length; }
    protected class_2540(class_2540 wrapped) { s = wrapped.s; }
    public byte[] toByteArray() { return Arrays.copyOfRange(s.bytes, s.read, s.write); }
    public int readableBytes() { return s.write - s.read; }
    public class_2540 writeByte(int v) {
        if (s.write == s.bytes.length) s.bytes = Arrays.copyOf(s.bytes, s.write * 2 + 8);
        s.bytes[s.write++] = (byte) v;
        return this;
    }
    public byte readByte() {
        if (s.read >= s.write) throw new IndexOutOfBoundsException("read past the end");
        return s.bytes[s.read++];
    }
    public class_2540 writeLong(long v) { for (int i = 56; i >= 0; i -= 8) writeByte((int) (v >>> i)); return this; }
    public long readLong() { long v = 0; for (int i = 0; i < 8; i++) v = v << 8 | readByte() & 0xFF; return v; }
    public class_2540 writeInt(int v) { for (int i = 24; i >= 0; i -= 8) writeByte(v >>> i); return this; }
    public int readInt() { int v = 0; for (int i = 0; i < 4; i++) v = v << 8 | readByte() & 0xFF; return v; }
    public boolean readBoolean() { return readByte() != 0; }
    public class_2540 method_52964(boolean v) { return writeByte(v ? 1 : 0); }
    public class_2540 method_10804(int v) { return method_10791(v & 0xFFFFFFFFL); }
    public int method_10816() { return (int) method_10792(); }
    public class_2540 method_10791(long v) {
        for (; (v & ~0x7FL) != 0; v >>>= 7) writeByte((int) v & 0x7F | 0x80);
        return writeByte((int) v);
    }
    /**
     * No length cap here: Minecraft rejects a VarInt longer than five bytes, while this loop keeps
     * reading until a byte without the high bit.
     */
    public long method_10792() {
        long v = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            v |= (long) (b & 0x7F) << shift;
            if (b >= 0) return v;
        }
    }
    public class_2540 method_10797(UUID id) { return writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }
    public UUID method_10790() { return new UUID(readLong(), readLong()); }
    /**
     * Only the char count is checked, throwing IllegalArgumentException; Minecraft throws
     * EncoderException and also caps the UTF-8 bytes at three times max.
     */
    public class_2540 method_10788(String v, int max) {
        if (v.length() > max) throw new IllegalArgumentException("String too big");
        byte[] utf = v.getBytes(StandardCharsets.UTF_8);
        method_10804(utf.length);
        for (byte b : utf) writeByte(b);
        return this;
    }
    public String method_10800(int max) {
        byte[] utf = new byte[method_10816()];
        for (int i = 0; i < utf.length; i++) utf[i] = readByte();
        String v = new String(utf, StandardCharsets.UTF_8);
        if (v.length() > max) throw new IllegalStateException("String too long");
        return v;
    }
    public class_2540 method_10812(class_2960 id) { return method_10788(id.toString(), 32767); }
    public class_2960 method_10810() { return class_2960.method_60654(method_10800(32767)); }
    public class_2540 method_10807(class_2338 pos) { return writeLong(pos.method_10063()); }
    public class_2338 method_10811() { return class_2338.method_10092(readLong()); }
}
