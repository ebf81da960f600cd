/*
 * Describes one choice a module offers; select refuses options whose enabled flag is false.
 */
package dev.solsatia.feature.mining.module;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public record ToolModuleOption(String id, class_2561 label, class_1799 icon, boolean enabled) {
}
