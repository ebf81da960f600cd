// Stand-in for Minecraft's InteractionResultHolder.
package net.minecraft;

public record class_1271<T>(class_1269 method_5467, T method_5466) {
    public static <T> class_1271<T> method_29237(T value, boolean clientSide) { return new class_1271<>(class_1269.method_29236(clientSide), value); }
}
