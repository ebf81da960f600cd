// Stand-in for Minecraft's BlockPos.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 {
    private final int x, y, z;
    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public double method_10262(class_2338 o) { return (double) (x - o.x) * (x - o.x) + (double) (y - o.y) * (y - o.y) + (double) (z - o.z) * (z - o.z); }
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10093(class_2350 d) { return method_10069(d.dx, d.dy, d.dz); }
    public class_2338 method_10062() { return this; }
    public class_243 method_46558() { return new class_243(x + 0.5, y + 0.5, z + 0.5); }
    public long method_10063() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | y & 0xFFFL; }
    public static class_2338 method_10092(long p) { return new class_2338((int) (p >> 38), (int) (p << 52 >> 52), (int) (p << 26 >> 38)); }
    /**
     * Yields a new position each time, with y outermost and z in the middle; Minecraft's
     * betweenClosed reuses one mutable position and steps y before z.
     */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        List<class_2338> out = new ArrayList<>();
        for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
            for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++)
                for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++) out.add(new class_2338(x, y, z));
        return out;
    }
    @Override public boolean equals(Object o) { return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
}
