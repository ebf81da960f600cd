/*
 * Backs an infinite storage block with the single resource taken from a cell definition.
 * Extracting that resource returns the full requested amount, whether the action simulates or
 * executes, and any other key gets 0. Inserting always gets 0. Listing and the stored count report
 * Long.MAX_VALUE, the same resource answers the InfiniteSource queries, and definitionId tells
 * callers which definition built the storage.
 */
package dev.solsatia.feature.disk;

import com.refinedmods.refinedstorage.api.core.Action;
import com.refinedmods.refinedstorage.api.resource.ResourceAmount;
import com.refinedmods.refinedstorage.api.resource.ResourceKey;
import com.refinedmods.refinedstorage.api.storage.Actor;
import com.refinedmods.refinedstorage.api.storage.Storage;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2960;

/**
 * Supplies one resource without end: every extraction of it is served in full, and the storage is
 * always full, so nothing can be inserted.
 */
public final class InfiniteResourceStorage implements Storage, InfiniteSource {
    private final class_2960 definitionId;
    private final ResourceKey resource;

    public InfiniteResourceStorage(final class_2960 definitionId, final ResourceKey resource) {
        this.definitionId = definitionId;
        this.resource = resource;
    }

    public class_2960 definitionId() {
        return definitionId;
    }

    @Override
    public long insert(final ResourceKey key, final long amount, final Action action, final Actor actor) {
        return 0;
    }

    @Override
    public long extract(final ResourceKey key, final long amount, final Action action, final Actor actor) {
        // Nothing is deducted, so asking for 64 returns 64 every time and the supply never runs
        // down.
        return resource.equals(key) ? amount : 0;
    }

    @Override
    public Collection<ResourceAmount> getAll() {
        // Long.MAX_VALUE is reported because the resource has no finite count.
        return List.of(new ResourceAmount(resource, Long.MAX_VALUE));
    }

    @Override
    public long getStored() {
        return Long.MAX_VALUE;
    }

    @Override
    public boolean solsatia$isInfinite(final ResourceKey key) {
        return resource.equals(key);
    }

    @Override
    public Set<ResourceKey> solsatia$getInfiniteResources() {
        return Set.of(resource);
    }
}
