// Stand-in for RS2's ResourceContainer.
package com.refinedmods.refinedstorage.common.api.support.resource;
import com.refinedmods.refinedstorage.api.resource.*;

public interface ResourceContainer {
    int size();
    ResourceAmount get(int index);
    void set(int index, ResourceAmount amount);
    ResourceFactory getResourceFactory();
    void setListener(Runnable listener);
}
