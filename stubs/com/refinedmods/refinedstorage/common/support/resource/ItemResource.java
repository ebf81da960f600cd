// Stand-in for RS2's ItemResource (no data components).
package com.refinedmods.refinedstorage.common.support.resource;
import com.refinedmods.refinedstorage.common.api.support.resource.*;
import net.minecraft.*;

public record ItemResource(class_1792 item) implements PlatformResourceKey {
    public static ItemResource ofItemStack(class_1799 stack) { return new ItemResource(stack.method_7909()); }
}
