// Stand-in for Refined Storage 2's SlotReferenceHandlerItem: an item used from a slot.
package com.refinedmods.refinedstorage.common.api.support.slotreference;
import net.minecraft.*;

public interface SlotReferenceHandlerItem {
    void use(class_3222 player, class_1799 stack, SlotReference slotReference);
}
