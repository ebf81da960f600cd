// Stand-in for Minecraft's ParticleTypes (intermediary class_2398).
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_29644 = new Simple("electric_spark");

    private class_2398() {}

    record Simple(String name) implements class_2394 {}
}
