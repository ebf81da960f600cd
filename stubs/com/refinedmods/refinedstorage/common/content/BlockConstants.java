// Stand-in for RS2's BlockConstants.
package com.refinedmods.refinedstorage.common.content;
import net.minecraft.*;

public class BlockConstants {
    public static final class_4970.class_2251 PROPERTIES = class_4970.class_2251.method_9637().method_9632(1.9F);
}
