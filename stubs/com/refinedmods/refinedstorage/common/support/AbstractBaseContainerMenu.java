// Stand-in for Refined Storage 2's AbstractBaseContainerMenu: player inventory slots, shift-click transfers, a locked slot.
package com.refinedmods.refinedstorage.common.support;

import com.refinedmods.refinedstorage.common.api.support.slotreference.*;

import java.util.*;

import net.minecraft.*;

public abstract class AbstractBaseContainerMenu extends class_1703 {
    protected final TransferManager transferManager = new TransferManager(field_7761);
    protected SlotReference disabledSlot;

    protected AbstractBaseContainerMenu(class_3917<?> type, int syncId) { super(type, syncId); }

    protected void addPlayerInventory(class_1661 inventory, int x, int y) {
        for (int i = 0; i < 9; i++) method_7621(new class_1735(inventory, i, x + i * 18, y + 4 + 3 * 18));
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                method_7621(new class_1735(inventory, 9 + row * 9 + column, x + column * 18, y + row * 18));
            }
        }
    }

    private boolean isDisabled(class_1735 slot) {
        return disabledSlot != null && slot.field_7871 instanceof class_1661
            && disabledSlot.isDisabledSlot(slot.method_34266());
    }

    @Override public void method_7593(int slotId, int button, class_1713 clickType, class_1657 player) {
        if (slotId >= 0 && slotId < field_7761.size() && isDisabled(field_7761.get(slotId))) return;
        if (clickType == class_1713.field_7791 && disabledSlot != null && disabledSlot.isDisabledSlot(button)) return;
        super.method_7593(slotId, button, clickType, player);
    }

    @Override public class_1799 method_7601(class_1657 player, int index) {
        return isDisabled(field_7761.get(index)) ? class_1799.field_8037 : transferManager.transfer(index);
    }

    @Override public boolean method_7597(class_1657 player) { return true; }

    public static final class TransferManager {
        private final List<class_1735> slots;
        private final Map<class_1263, class_1263> destinations = new HashMap<>();

        public TransferManager(List<class_1735> slots) { this.slots = slots; }

        public void addBiTransfer(class_1263 from, class_1263 to) {
            destinations.put(from, to);
            destinations.put(to, from);
        }

        // Moves the slot's stack into the slots of the destination container; returns what was in the slot before.
        public class_1799 transfer(int index) {
            class_1735 source = slots.get(index);
            class_1263 destination = destinations.get(source.field_7871);
            class_1799 stack = source.method_7677();
            if (destination == null || stack.method_7960()) return class_1799.field_8037;
            class_1799 before = stack.method_7972();
            for (class_1735 slot : slots) {
                if (slot.field_7871 == destination && !stack.method_7960()) slot.method_32755(stack, stack.method_7947());
            }
            source.method_7673(stack.method_7960() ? class_1799.field_8037 : stack);
            return stack.method_7947() == before.method_7947() ? class_1799.field_8037 : before;
        }
    }
}
