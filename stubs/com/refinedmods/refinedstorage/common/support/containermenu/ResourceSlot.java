// Stand-in for RS2's ResourceSlot.
package com.refinedmods.refinedstorage.common.support.containermenu;
import net.minecraft.*;

public class ResourceSlot extends class_1735 {
    public ResourceSlot(int x, int y) { super(new class_1277(1), 0, x, y); }
}
