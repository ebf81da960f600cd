/*
 * Holds a radial menu's title, entries, a status-line supplier and a check for whether the menu
 * may stay open.
 */
package dev.solsatia.client.radial;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public record RadialMenuModel(class_2561 title, List<RadialMenuEntry> entries, Supplier<List<class_2561>> status,
                              BooleanSupplier canRemainOpen) {
    public RadialMenuModel {
        // Copies the list into an immutable one before the emptiness check.
        entries = List.copyOf(entries);
        if (entries.isEmpty()) {
            throw new IllegalArgumentException("A radial menu must contain at least one entry");
        }
    }
}
