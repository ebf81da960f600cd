// Stand-in for Minecraft's TicketType.
package net.minecraft;

import java.util.Comparator;

public record class_3230<T>(String name, Comparator<T> comparator) {
    public static <T> class_3230<T> method_14291(String name, Comparator<T> comparator) { return new class_3230<>(name, comparator); }
}
