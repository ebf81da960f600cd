package dev.solsatia.network;

import com.refinedmods.refinedstorage.api.resource.ResourceKey;

import java.util.Set;

import net.minecraft.class_3222;

/**
 * The solsatia$ prefix keeps these names from clashing with members of implementing classes.
 */
public interface InfiniteResourceMenu {
    Set<ResourceKey> solsatia$getInfiniteResources();

    void solsatia$setInfiniteResources(Set<ResourceKey> resources);

    void solsatia$synchronize(class_3222 player);
}
