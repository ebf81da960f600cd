// Stand-in for Refined Storage 2's ItemResource: an item as a resource (data components are not kept).
package com.refinedmods.refinedstorage.common.support.resource;

import com.refinedmods.refinedstorage.common.api.support.resource.*;

import net.minecraft.*;

public record ItemResource(class_1792 item) implements PlatformResourceKey {
    public static ItemResource ofItemStack(class_1799 stack) { return new ItemResource(stack.method_7909()); }

    public class_1799 toItemStack(long amount) { return new class_1799(item, (int) amount); }
}
