// Stand-in for RS2's AbstractBaseContainerMenu.
package com.refinedmods.refinedstorage.common.support;
import com.refinedmods.refinedstorage.common.api.support.slotreference.*;
import java.util.*;
import net.minecraft.*;

public abstract class AbstractBaseContainerMenu extends class_1703 {
    protected final TransferManager transferManager = new TransferManager();
    protected SlotReference disabledSlot;
    protected AbstractBaseContainerMenu(class_3917<?> type, int syncId) { super(type, syncId); }
    protected void addPlayerInventory(class_1661 inventory, int x, int y) {
        for (int i = 0; i < 36; i++) method_7621(new class_1735(inventory, i, x + i % 9 * 18, i < 9 ? y + 58 : y + (i / 9 - 1) * 18));
    }
    @Override public void method_7593(int slotId, int button, class_1713 clickType, class_1657 player) {
        var slot = slotId >= 0 && slotId < field_7761.size() ? field_7761.get(slotId) : null;
        if (disabledSlot == null || !(clickType == class_1713.field_7791 && disabledSlot.isDisabledSlot(button)
            || slot != null && slot.field_7871 instanceof class_1661 && disabledSlot.isDisabledSlot(slot.method_34266()))) {
            super.method_7593(slotId, button, clickType, player);
        }
    }
    @Override public class_1799 method_7601(class_1657 player, int index) {
        var source = field_7761.get(index);
        var stack = source.method_7677();
        for (var slot : field_7761) {
            if (slot.field_7871 == transferManager.destinations.get(source.field_7871)) slot.method_32755(stack, stack.method_7947());
        }
        source.method_7673(stack);
        return class_1799.field_8037;
    }
    public static class TransferManager {
        private final Map<class_1263, class_1263> destinations = new HashMap<>();
        public void addBiTransfer(class_1263 from, class_1263 to) {
            destinations.put(from, to);
            destinations.put(to, from);
        }
    }
}
