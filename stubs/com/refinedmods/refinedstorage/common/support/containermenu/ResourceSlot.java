// Stand-in for Refined Storage 2's ResourceSlot: a menu slot standing for one resource container slot (holds no items).
package com.refinedmods.refinedstorage.common.support.containermenu;

import net.minecraft.*;

public class ResourceSlot extends class_1735 {
    private final int resourceIndex;

    public ResourceSlot(int resourceIndex, int x, int y) {
        super(new class_1277(1), 0, x, y);
        this.resourceIndex = resourceIndex;
    }

    public int getResourceIndex() { return resourceIndex; }

    @Override public boolean method_7680(class_1799 stack) { return false; }

    @Override public boolean method_7674(class_1657 player) { return false; }
}
