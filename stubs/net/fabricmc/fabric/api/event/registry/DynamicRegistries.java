// Stand-in for Fabric API's DynamicRegistries: a data-pack registry, read from data/<ns>/<registry path>/*.json at server start.
package net.fabricmc.fabric.api.event.registry;

import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

public final class DynamicRegistries {
    private DynamicRegistries() {
    }

    public static <T> void registerSynced(class_5321<class_2378<T>> key, Codec<T> codec) {
        class_5455.registerDynamic(key, codec);
    }
}
