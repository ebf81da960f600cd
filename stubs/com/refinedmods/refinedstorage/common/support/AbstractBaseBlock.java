// Stand-in for RS2's AbstractBaseBlock.
package com.refinedmods.refinedstorage.common.support;
import com.refinedmods.refinedstorage.common.support.containermenu.*;
import com.refinedmods.refinedstorage.common.support.network.*;
import net.minecraft.*;

public abstract class AbstractBaseBlock extends class_2248 {
    protected AbstractBaseBlock(class_2251 properties) { super(properties); }
    @Override protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!(level.method_8321(pos) instanceof NetworkNodeExtendedMenuProvider<?> provider)) return class_1269.field_5811;
        if (player instanceof class_3222 serverPlayer
            && (!(provider instanceof AbstractBaseNetworkNodeContainerBlockEntity<?> node) || node.canOpen(serverPlayer))) {
            provider.open(serverPlayer);
        }
        return class_1269.method_29236(level.method_8608());
    }
}
