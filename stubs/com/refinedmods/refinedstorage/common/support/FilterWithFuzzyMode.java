// Stand-in for RS2's FilterWithFuzzyMode (no fuzzy matching; not saved).
package com.refinedmods.refinedstorage.common.support;
import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.api.support.resource.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.*;

public record FilterWithFuzzyMode(ResourceContainer getFilterContainer) {
    public static FilterWithFuzzyMode createAndListenForUniqueFilters(ResourceContainer container, Runnable listener,
                                                                      Consumer<Set<ResourceKey>> filters) {
        container.setListener(() -> {
            var unique = new HashSet<ResourceKey>();
            for (int i = 0; i < container.size(); i++) if (container.get(i) != null) unique.add(container.get(i).resource());
            filters.accept(unique);
            listener.run();
        });
        return new FilterWithFuzzyMode(container);
    }
    public UnaryOperator<ResourceKey> createNormalizer() { return UnaryOperator.identity(); }
    public void save(class_2487 tag, class_7225.class_7874 provider) {}
    public void load(class_2487 tag, class_7225.class_7874 provider) {}
}
