package dev.solsatia.feature.disk;

import com.mojang.serialization.Codec;

import java.util.Locale;

import net.minecraft.class_3542;

/**
 * The resource kind a cell definition supplies and a storage block accepts.
 */
public enum DiskResourceKind implements class_3542 {
    ITEM,
    FLUID;

    public static final Codec<DiskResourceKind> CODEC = class_3542.method_28140(DiskResourceKind::values);

    @Override
    public String method_15434() {
        return name().toLowerCase(Locale.ROOT);
    }
}
