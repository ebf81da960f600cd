// Stand-in for Refined Storage 2's SlotReferenceFactory: the wire codec of slot references.
package com.refinedmods.refinedstorage.common.api.support.slotreference;

import java.util.Optional;

import net.minecraft.*;

public interface SlotReferenceFactory {
    class_9139<class_9129, SlotReference> STREAM_CODEC = class_9139.method_56437(
        (buffer, reference) -> buffer.method_10804(((InventorySlotReference) reference).slotIndex()),
        buffer -> new InventorySlotReference(buffer.method_10816()));

    public record InventorySlotReference(int slotIndex) implements SlotReference {
        @Override public Optional<class_1799> resolve(class_1657 player) {
            return Optional.of(player.method_31548().method_5438(slotIndex));
        }

        @Override public boolean isDisabledSlot(int playerInventorySlot) { return playerInventorySlot == slotIndex; }
    }
}
