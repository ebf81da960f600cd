// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private final class_1937 level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private boolean sneaking;
    protected class_1297(class_1937 level) { this.level = level; }
    public class_1937 method_37908() { return level; }
    public UUID method_5667() { return uuid; }
    public MinecraftServer method_5682() { return level.method_8503(); }
    public class_5455 method_56673() { return level.method_30349(); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
}
