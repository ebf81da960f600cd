// Stand-in for RS2's SlotReferenceFactory.
package com.refinedmods.refinedstorage.common.api.support.slotreference;
import java.util.*;
import net.minecraft.*;

public interface SlotReferenceFactory {
    class_9139<class_9129, SlotReference> STREAM_CODEC = class_9139.method_56437(
        (buf, reference) -> buf.method_10804(((InventorySlotReference) reference).slotIndex()),
        buf -> new InventorySlotReference(buf.method_10816()));
    record InventorySlotReference(int slotIndex) implements SlotReference {
        @Override public Optional<class_1799> resolve(class_1657 player) { return Optional.of(player.method_31548().method_5438(slotIndex)); }
        public boolean isDisabledSlot(int slot) { return slot == slotIndex; }
    }
}
