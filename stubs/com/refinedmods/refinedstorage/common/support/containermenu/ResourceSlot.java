// Stand-in for Refined Storage 2's ResourceSlot: a menu slot showing one resource container slot (holds no items).
package com.refinedmods.refinedstorage.common.support.containermenu;

import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.api.support.resource.*;

import net.minecraft.*;

public class ResourceSlot extends class_1735 {
    private final ResourceContainer resourceContainer;
    private final int resourceIndex;

    public ResourceSlot(ResourceContainer resourceContainer, int index, int x, int y) {
        super(new class_1277(1), 0, x, y);
        this.resourceContainer = resourceContainer;
        this.resourceIndex = index;
    }

    public int getResourceIndex() { return resourceIndex; }

    public ResourceAmount getResourceAmount() { return resourceContainer.get(resourceIndex); }

    @Override public boolean method_7680(class_1799 stack) { return false; }

    @Override public boolean method_7674(class_1657 player) { return false; }
}
