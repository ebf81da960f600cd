// Stand-in for Minecraft's ItemEnchantments (intermediary class_9304): enchantment ids with levels held as an item component.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Map;

public record class_9304(Map<String, Integer> levels) {
    public static final Codec<class_9304> CODEC = Codec.of(e -> e.levels, o -> new class_9304(Map.copyOf((Map<String, Integer>) o)));
}
