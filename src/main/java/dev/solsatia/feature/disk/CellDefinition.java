package dev.solsatia.feature.disk;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.refinedmods.refinedstorage.api.resource.ResourceKey;
import com.refinedmods.refinedstorage.common.support.resource.FluidResource;
import com.refinedmods.refinedstorage.common.support.resource.ItemResource;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * One data-pack entry: the kind and the single resource an infinite storage block bound to it
 * supplies. In JSON: {"kind": "item", "resource": "minecraft:diamond"}.
 */
public record CellDefinition(DiskResourceKind kind, ResourceKey resourceKey) {
    public static final Codec<CellDefinition> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        DiskResourceKind.CODEC.fieldOf("kind").forGetter(CellDefinition::kind),
        class_2960.field_25139.fieldOf("resource").forGetter(CellDefinition::resourceId)
    ).apply(instance, CellDefinition::of));

    /**
     * Refuses an id its registry does not hold, which would otherwise turn into air or the empty fluid.
     */
    public static CellDefinition of(final DiskResourceKind kind, final class_2960 resource) {
        if (!(kind == DiskResourceKind.ITEM ? class_7923.field_41178 : class_7923.field_41173).method_10235().contains(resource)) {
            throw new IllegalArgumentException("Unknown " + kind.method_15434() + " in cell definition: " + resource);
        }
        return new CellDefinition(kind, kind == DiskResourceKind.ITEM
            ? new ItemResource(class_7923.field_41178.method_10223(resource))
            : new FluidResource(class_7923.field_41173.method_10223(resource)));
    }

    public class_2960 resourceId() {
        return resourceKey instanceof ItemResource item
            ? class_7923.field_41178.method_10221(item.item())
            : class_7923.field_41173.method_10221(((FluidResource) resourceKey).fluid());
    }
}
