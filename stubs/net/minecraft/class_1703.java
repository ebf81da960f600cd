// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft;

import java.util.*;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    final class_3917<?> menuType;
    final List<class_1799> lastSlots = new ArrayList<>();
    private class_1799 carried = class_1799.field_8037;
    protected class_1703(class_3917<?> type, int id) { menuType = type; field_7763 = id; }
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        lastSlots.add(class_1799.field_8037);
        return slot;
    }
    public class_1735 method_7611(int index) { return field_7761.get(index); }
    public abstract boolean method_7597(class_1657 player);
    public abstract class_1799 method_7601(class_1657 player, int index);
    public class_1799 method_34255() { return carried; }
    public void method_7595(class_1657 player) {
        // Any leftover that does not fit is discarded; the game drops it.
        player.method_31548().method_7394(carried);
        carried = class_1799.field_8037;
    }
    public void method_7593(int slotId, int button, class_1713 type, class_1657 player) {
        // Any negative or out-of-range id is ignored, so a click at -999 does not drop the carried
        // stack as it does in the game.
        if (slotId < 0 || slotId >= field_7761.size()) return;
        class_1735 slot = field_7761.get(slotId);
        class_1799 held = slot.method_7677();
        // Click types other than pickup, quick move and swap do nothing here, unlike the game.
        if (type == class_1713.field_7794) {
            if (!slot.method_7674(player)) return;
            class_1799 moved;
            do moved = method_7601(player, slotId); while (!moved.method_7960() && class_1799.method_7984(slot.method_7677(), moved));
        } else if (type == class_1713.field_7790 && button < 2) {
            int n = button == 0 ? carried.method_7947() : 1;
            if (held.method_7960()) slot.method_32755(carried, n);
            else if (slot.method_7674(player)) {
                if (carried.method_7960()) carried = slot.method_7671(button == 0 ? held.method_7947() : (held.method_7947() + 1) / 2);
                else if (slot.method_7680(carried)) {
                    if (class_1799.method_31577(held, carried)) slot.method_32755(carried, n);
                    else if (carried.method_7947() <= carried.method_7914()) {
                        slot.method_7673(carried);
                        carried = held;
                    }
                }
            }
            if (carried.method_7960()) carried = class_1799.field_8037;
            slot.method_7668();
        } else if (type == class_1713.field_7791) {
            class_1661 inv = player.method_31548();
            class_1799 other = inv.method_5438(button);
            if ((held.method_7960() || slot.method_7674(player)) && (other.method_7960() || slot.method_7680(other))) {
                inv.method_5447(button, held);
                slot.method_7673(other);
            }
        }
    }
}
