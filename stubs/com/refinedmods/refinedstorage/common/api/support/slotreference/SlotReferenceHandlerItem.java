// Stand-in for RS2's SlotReferenceHandlerItem.
package com.refinedmods.refinedstorage.common.api.support.slotreference;
import net.minecraft.*;

public interface SlotReferenceHandlerItem {
    void use(class_3222 player, class_1799 stack, SlotReference slot);
}
