// Stand-in for RS2's ResourceContainerData.
package com.refinedmods.refinedstorage.common.support.resource;
import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.api.support.resource.*;
import java.util.*;
import java.util.stream.*;

public record ResourceContainerData(List<Optional<ResourceAmount>> resources) {
    public static ResourceContainerData of(ResourceContainer container) {
        return new ResourceContainerData(IntStream.range(0, container.size()).mapToObj(i -> Optional.ofNullable(container.get(i))).toList());
    }
}
