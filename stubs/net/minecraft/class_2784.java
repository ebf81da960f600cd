// Stand-in for Minecraft's WorldBorder (the default one).
package net.minecraft;

public final class class_2784 {
    public boolean method_11952(class_2338 pos) { return Math.abs(pos.method_10263() + 0.5) < 2.9999984E7 && Math.abs(pos.method_10260() + 0.5) < 2.9999984E7; }
}
