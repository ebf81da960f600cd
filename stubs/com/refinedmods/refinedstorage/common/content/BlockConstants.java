// Stand-in for Refined Storage 2's BlockConstants: the shared block properties of its blocks.
package com.refinedmods.refinedstorage.common.content;

import net.minecraft.*;

public final class BlockConstants {
    public static final class_4970.class_2251 PROPERTIES = class_4970.class_2251.method_9637().method_9632(1.9F);

    private BlockConstants() {
    }
}
