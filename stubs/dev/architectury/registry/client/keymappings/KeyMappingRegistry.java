// Stand-in for Architectury's KeyMappingRegistry.
package dev.architectury.registry.client.keymappings;

import net.minecraft.class_304;
import net.minecraft.class_315;

public class KeyMappingRegistry {
    public static void register(class_304 mapping) { class_315.MAPPINGS.add(mapping); }
}
