// Stand-in for Refined Storage 2's FilterWithFuzzyMode: filter slots plus fuzzy mode, reporting the unique filters.
package com.refinedmods.refinedstorage.common.support;

import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.api.support.resource.*;
import com.refinedmods.refinedstorage.common.support.resource.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.*;

public final class FilterWithFuzzyMode {
    private final ResourceContainer filterContainer;
    private final Runnable listener;
    private final Consumer<Set<ResourceKey>> uniqueFiltersListener;
    private boolean fuzzyMode;

    private FilterWithFuzzyMode(ResourceContainer filterContainer, Runnable listener,
                                Consumer<Set<ResourceKey>> uniqueFiltersListener) {
        this.filterContainer = filterContainer;
        this.listener = listener;
        this.uniqueFiltersListener = uniqueFiltersListener;
        filterContainer.setListener(this::filtersChanged);
    }

    public static FilterWithFuzzyMode createAndListenForUniqueFilters(ResourceContainer container,
                                                                      Runnable listener,
                                                                      Consumer<Set<ResourceKey>> filters) {
        return new FilterWithFuzzyMode(container, listener, filters);
    }

    private void filtersChanged() {
        Set<ResourceKey> unique = new LinkedHashSet<>();
        for (int i = 0; i < filterContainer.size(); i++) {
            ResourceAmount slot = filterContainer.get(i);
            if (slot != null) unique.add(slot.resource());
        }
        uniqueFiltersListener.accept(unique);
        listener.run();
    }

    public ResourceContainer getFilterContainer() { return filterContainer; }

    public boolean isFuzzyMode() { return fuzzyMode; }

    public void setFuzzyMode(boolean fuzzyMode) {
        this.fuzzyMode = fuzzyMode;
        filtersChanged();
    }

    // Item resources carry no data components in this stand-in, so fuzzy matching equals exact matching.
    public UnaryOperator<ResourceKey> createNormalizer() { return UnaryOperator.identity(); }

    public void save(class_2487 tag, class_7225.class_7874 provider) {
        tag.method_10566("filters", ResourceContainerImpl.save(filterContainer));
        tag.method_10556("fuzzy", fuzzyMode);
    }

    public void load(class_2487 tag, class_7225.class_7874 provider) {
        ResourceContainerImpl.load(filterContainer, tag.method_10562("filters"));
        fuzzyMode = tag.method_10577("fuzzy");
    }
}
