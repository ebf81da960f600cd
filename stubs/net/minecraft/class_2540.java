// Stand-in for Minecraft's FriendlyByteBuf (intermediary class_2540): a plain growable in-memory byte buffer.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class class_2540 {
    private static final class Store { byte[] bytes = new byte[64]; int write, read; }
    private final Store store;

    public class_2540() { store = new Store(); }
    public class_2540(byte[] bytes) { this(); store.bytes = bytes.clone(); store.write = bytes.length; }
    protected class_2540(class_2540 wrapped) { store = wrapped.store; }

    public byte[] toByteArray() { return Arrays.copyOfRange(store.bytes, store.read, store.write); }
    public int readableBytes() { return store.write - store.read; }

    public class_2540 writeByte(int value) {
        if (store.write == store.bytes.length) store.bytes = Arrays.copyOf(store.bytes, store.bytes.length * 2);
        store.bytes[store.write++] = (byte) value;
        return this;
    }
    public byte readByte() {
        if (store.read >= store.write) throw new IndexOutOfBoundsException("read past end of buffer");
        return store.bytes[store.read++];
    }
    public class_2540 writeLong(long value) { for (int i = 56; i >= 0; i -= 8) writeByte((int) (value >>> i)); return this; }
    public long readLong() { long v = 0; for (int i = 0; i < 8; i++) v = v << 8 | readByte() & 0xFF; return v; }
    public class_2540 writeInt(int value) { for (int i = 24; i >= 0; i -= 8) writeByte(value >>> i); return this; }
    public int readInt() { int v = 0; for (int i = 0; i < 4; i++) v = v << 8 | readByte() & 0xFF; return v; }
    public boolean readBoolean() { return readByte() != 0; }
    public class_2540 method_52964(boolean value) { return writeByte(value ? 1 : 0); }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) { writeByte(value & 0x7F | 0x80); value >>>= 7; }
        return writeByte(value);
    }
    public int method_10816() {
        int value = 0, shift = 0; byte b;
        do { if (shift >= 35) throw new IllegalStateException("VarInt too big"); b = readByte(); value |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
        return value;
    }
    public class_2540 method_10791(long value) {
        while ((value & ~0x7FL) != 0) { writeByte((int) (value & 0x7F) | 0x80); value >>>= 7; }
        return writeByte((int) value);
    }
    public long method_10792() {
        long value = 0; int shift = 0; byte b;
        do { if (shift >= 70) throw new IllegalStateException("VarLong too big"); b = readByte(); value |= (long) (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
        return value;
    }
    public class_2540 method_10797(UUID id) { writeLong(id.getMostSignificantBits()); return writeLong(id.getLeastSignificantBits()); }
    public UUID method_10790() { return new UUID(readLong(), readLong()); }

    public class_2540 method_10788(String value, int maxLength) {
        if (value.length() > maxLength) throw new IllegalArgumentException("String too big (" + value.length() + " > " + maxLength + ")");
        byte[] utf = value.getBytes(StandardCharsets.UTF_8);
        method_10804(utf.length);
        for (byte b : utf) writeByte(b);
        return this;
    }
    public String method_10800(int maxLength) {
        int length = method_10816();
        if (length > maxLength * 3 || length < 0) throw new IllegalStateException("String too long: " + length);
        byte[] utf = new byte[length];
        for (int i = 0; i < length; i++) utf[i] = readByte();
        String value = new String(utf, StandardCharsets.UTF_8);
        if (value.length() > maxLength) throw new IllegalStateException("String too long: " + value.length() + " > " + maxLength);
        return value;
    }
    public class_2540 method_10812(class_2960 id) { return method_10788(id.toString(), 32767); }
    public class_2960 method_10810() { return class_2960.method_60654(method_10800(32767)); }
    public class_2540 method_10807(class_2338 pos) { return writeLong(pos.method_10063()); }
    public class_2338 method_10811() { return class_2338.method_10092(readLong()); }
}
