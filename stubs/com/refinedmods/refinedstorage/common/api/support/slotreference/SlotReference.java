// Stand-in for RS2's SlotReference.
package com.refinedmods.refinedstorage.common.api.support.slotreference;
import java.util.*;
import net.minecraft.*;

public interface SlotReference {
    Optional<class_1799> resolve(class_1657 player);
    boolean isDisabledSlot(int slot);
}
