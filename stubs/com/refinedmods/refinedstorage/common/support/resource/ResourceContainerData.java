// Stand-in for Refined Storage 2's ResourceContainerData: a snapshot of a resource container's slots for a menu.
package com.refinedmods.refinedstorage.common.support.resource;

import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.api.support.resource.*;

import java.util.*;

public record ResourceContainerData(List<Optional<ResourceAmount>> resources) {
    public static ResourceContainerData of(ResourceContainer container) {
        List<Optional<ResourceAmount>> resources = new ArrayList<>();
        for (int i = 0; i < container.size(); i++) resources.add(Optional.ofNullable(container.get(i)));
        return new ResourceContainerData(resources);
    }
}
