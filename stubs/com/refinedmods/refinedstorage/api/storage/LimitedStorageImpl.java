// Stand-in for Refined Storage 2's LimitedStorageImpl: an in-memory storage holding at most a capacity in total.
package com.refinedmods.refinedstorage.api.storage;

import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.resource.*;

import java.util.*;

public class LimitedStorageImpl implements Storage {
    private final Map<ResourceKey, Long> stored = new LinkedHashMap<>();
    private final long capacity;

    public LimitedStorageImpl(long capacity) { this.capacity = capacity; }

    @Override public long insert(ResourceKey resource, long amount, Action action, Actor actor) {
        long inserted = Math.max(0, Math.min(amount, capacity - getStored()));
        if (action == Action.EXECUTE && inserted > 0) stored.merge(resource, inserted, Long::sum);
        return inserted;
    }

    @Override public long extract(ResourceKey resource, long amount, Action action, Actor actor) {
        long present = stored.getOrDefault(resource, 0L);
        long extracted = Math.max(0, Math.min(amount, present));
        if (action == Action.EXECUTE && extracted > 0) {
            if (extracted == present) {
                stored.remove(resource);
            } else {
                stored.put(resource, present - extracted);
            }
        }
        return extracted;
    }

    @Override public Collection<ResourceAmount> getAll() {
        return stored.entrySet().stream().map(e -> new ResourceAmount(e.getKey(), e.getValue())).toList();
    }

    @Override public long getStored() { return stored.values().stream().mapToLong(Long::longValue).sum(); }
}
