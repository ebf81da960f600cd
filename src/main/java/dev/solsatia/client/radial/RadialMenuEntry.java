/*
 * Describes one radial menu slot: its id, label, icon, live selected and enabled checks, and the
 * action run when it is clicked.
 */
package dev.solsatia.client.radial;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public record RadialMenuEntry(String id, class_2561 label, class_1799 icon, BooleanSupplier selected,
                              BooleanSupplier enabled, Runnable action) {
}
