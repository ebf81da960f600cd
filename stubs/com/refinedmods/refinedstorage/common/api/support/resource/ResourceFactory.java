// Stand-in for Refined Storage 2's ResourceFactory: turns an item stack into a resource amount of one kind.
package com.refinedmods.refinedstorage.common.api.support.resource;

import com.refinedmods.refinedstorage.api.resource.*;

import java.util.*;

import net.minecraft.*;

public interface ResourceFactory {
    Optional<ResourceAmount> create(class_1799 stack);
}
