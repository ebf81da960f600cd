// Stand-in for Refined Storage 2's SlotReference: a slot of a player's inventory.
package com.refinedmods.refinedstorage.common.api.support.slotreference;
import java.util.*;
import net.minecraft.*;

public interface SlotReference {
    Optional<class_1799> resolve(class_1657 player);
    boolean isDisabledSlot(int playerInventorySlot);
}
