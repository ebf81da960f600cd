// Stand-in for Refined Storage 2's ResourceContainer: fixed slots of resource amounts (e.g. filter slots).
package com.refinedmods.refinedstorage.common.api.support.resource;

import com.refinedmods.refinedstorage.api.resource.*;

public interface ResourceContainer {
    int size();

    ResourceAmount get(int index);

    void set(int index, ResourceAmount amount);

    void remove(int index);

    ResourceFactory getResourceFactory();

    void setListener(Runnable listener);
}
