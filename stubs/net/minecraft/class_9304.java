// Stand-in for Minecraft's ItemEnchantments.
package net.minecraft;

import java.util.Map;

public record class_9304(Map<String, Integer> levels) {}
