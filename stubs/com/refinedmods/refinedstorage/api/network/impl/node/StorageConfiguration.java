// Stand-in for Refined Storage 2's storage configuration of a storage node: filters, filter mode, normalizer, priority.
package com.refinedmods.refinedstorage.api.network.impl.node;

import com.refinedmods.refinedstorage.api.resource.*;

import java.util.*;
import java.util.function.*;

public class StorageConfiguration {
    private Set<ResourceKey> filters = Set.of();
    private UnaryOperator<ResourceKey> normalizer = UnaryOperator.identity();
    private boolean allowList;
    private int priority;

    public void setFilters(Set<ResourceKey> filters) { this.filters = Set.copyOf(filters); }

    public void setNormalizer(UnaryOperator<ResourceKey> normalizer) { this.normalizer = normalizer; }

    public boolean isAllowList() { return allowList; }

    public void setAllowList(boolean allowList) { this.allowList = allowList; }

    public int getPriority() { return priority; }

    public void setPriority(int priority) { this.priority = priority; }

    public boolean isAllowed(ResourceKey resource) { return filters.contains(normalizer.apply(resource)) == allowList; }
}
