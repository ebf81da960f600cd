// Stand-in for Minecraft's ChunkPos.
package net.minecraft;

public final class class_1923 {
    public final int field_9181, field_9180;
    public class_1923(int x, int z) {
        field_9181 = x;
        field_9180 = z;
    }
    public class_1923(class_2338 pos) { this(pos.method_10263() >> 4, pos.method_10260() >> 4); }
    public class_1923(long packed) { this((int) packed, (int) (packed >>> 32)); }
    public long method_8324() { return field_9181 & 0xFFFFFFFFL | (long) field_9180 << 32; }
    public int method_8326() { return field_9181 << 4; }
    public int method_8328() { return field_9180 << 4; }
    public int method_33940() { return method_8326() + 7; }
    public int method_33942() { return method_8328() + 7; }
    @Override public boolean equals(Object o) { return o instanceof class_1923 c && c.field_9181 == field_9181 && c.field_9180 == field_9180; }
    /**
     * This hash differs from the game's ChunkPos, which mixes x and z with its own formula.
     */
    @Override public int hashCode() { return Long.hashCode(method_8324()); }
}
