// Stand-in for Refined Storage 2's ResourceContainerImpl: in-memory resource slots with a change listener.
package com.refinedmods.refinedstorage.common.support.resource;

import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.api.support.resource.*;

import net.minecraft.*;

public class ResourceContainerImpl implements ResourceContainer {
    private final ResourceAmount[] slots;
    private final ResourceFactory factory;
    private Runnable listener = () -> {
    };

    public ResourceContainerImpl(int size, ResourceFactory factory) {
        this.slots = new ResourceAmount[size];
        this.factory = factory;
    }

    public static ResourceContainer createForFilter(ResourceFactory factory) {
        return new ResourceContainerImpl(9, factory);
    }

    @Override public int size() { return slots.length; }

    @Override public ResourceAmount get(int index) { return slots[index]; }

    @Override public void set(int index, ResourceAmount amount) {
        slots[index] = amount;
        listener.run();
    }

    @Override public void remove(int index) { set(index, null); }

    @Override public ResourceFactory getResourceFactory() { return factory; }

    @Override public void setListener(Runnable listener) { this.listener = listener; }

    public static class_2487 save(ResourceContainer container) {
        class_2487 tag = new class_2487();
        for (int i = 0; i < container.size(); i++) {
            ResourceAmount slot = container.get(i);
            if (slot != null) {
                tag.method_10582("r" + i, ResourceCodecs.toString((PlatformResourceKey) slot.resource()));
                tag.method_10544("a" + i, slot.amount());
            }
        }
        return tag;
    }

    public static void load(ResourceContainer container, class_2487 tag) {
        for (int i = 0; i < container.size(); i++) {
            container.set(i, tag.method_10545("r" + i)
                ? new ResourceAmount(ResourceCodecs.fromString(tag.method_10558("r" + i)), tag.method_10537("a" + i))
                : null);
        }
    }
}
