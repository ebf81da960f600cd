// Stand-in for RS2's ResourceFactory.
package com.refinedmods.refinedstorage.common.api.support.resource;
import com.refinedmods.refinedstorage.api.resource.*;
import java.util.*;
import net.minecraft.*;

public interface ResourceFactory {
    Optional<ResourceAmount> create(class_1799 stack);
}
