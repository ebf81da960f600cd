// Stand-in for Architectury's KeyMappingRegistry: adds a key mapping to the client's options.
package dev.architectury.registry.client.keymappings;

import net.minecraft.class_304;
import net.minecraft.class_315;

public final class KeyMappingRegistry {
    private KeyMappingRegistry() {}

    public static void register(class_304 mapping) {
        class_315.MAPPINGS.add(mapping);
    }
}
