package dev.solsatia.feature.disk;

import com.refinedmods.refinedstorage.api.resource.ResourceKey;

import java.util.Set;

/** Reports which resources of a disk source are infinite. */
public interface InfiniteSource {
    /**
     * Callers may test one resource or fetch the whole infinite set.
     */
    boolean solsatia$isInfinite(ResourceKey resource);
    Set<ResourceKey> solsatia$getInfiniteResources();
}
