// Stand-in for RS2's Storage.
package com.refinedmods.refinedstorage.api.storage;
import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.resource.*;
import java.util.*;

public interface Storage {
    long insert(ResourceKey resource, long amount, Action action, Actor actor);
    long extract(ResourceKey resource, long amount, Action action, Actor actor);
    Collection<ResourceAmount> getAll();
    long getStored();
}
