// Stand-in for RS2's ResourceContainerImpl.
package com.refinedmods.refinedstorage.common.support.resource;
import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.api.support.resource.*;

public class ResourceContainerImpl implements ResourceContainer {
    private final ResourceAmount[] slots;
    private final ResourceFactory factory;
    private Runnable listener = () -> {};
    public ResourceContainerImpl(int size, ResourceFactory factory) {
        slots = new ResourceAmount[size];
        this.factory = factory;
    }
    public static ResourceContainer createForFilter(ResourceFactory factory) { return new ResourceContainerImpl(9, factory); }
    public int size() { return slots.length; }
    public ResourceAmount get(int index) { return slots[index]; }
    public void set(int index, ResourceAmount amount) {
        slots[index] = amount;
        listener.run();
    }
    public ResourceFactory getResourceFactory() { return factory; }
    public void setListener(Runnable listener) { this.listener = listener; }
}
