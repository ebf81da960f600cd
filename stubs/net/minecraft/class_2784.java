// Stand-in for Minecraft's WorldBorder (intermediary class_2784): a square border around a centre.
package net.minecraft;

public final class class_2784 {
    private double centerX;
    private double centerZ;
    private double size = 5.9999968E7;

    public boolean method_11952(class_2338 pos) {
        double half = size / 2;
        return pos.method_10263() + 1 > centerX - half && pos.method_10263() < centerX + half
            && pos.method_10260() + 1 > centerZ - half && pos.method_10260() < centerZ + half;
    }

    public void method_11978(double x, double z) {
        centerX = x;
        centerZ = z;
    }

    public void method_11969(double size) { this.size = size; }
}
