// Stand-in for RS2's NetworkItemPropertyFunction.
package com.refinedmods.refinedstorage.common.support.network.item;
import com.refinedmods.refinedstorage.common.grid.*;
import net.minecraft.*;

public class NetworkItemPropertyFunction implements class_6395 {
    public static final class_2960 NAME = class_2960.method_60655("refinedstorage", "network_item_connected");
    @Override public float method_27878(class_1799 stack, class_638 level, class_1297 entity, int seed) {
        return stack.method_7909() instanceof WirelessGridItem item && item.isBound(stack) ? 1 : 0;
    }
}
