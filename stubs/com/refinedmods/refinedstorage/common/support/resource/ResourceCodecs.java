// Stand-in for Refined Storage 2's ResourceCodecs: resource keys on the wire and as "item:<id>" / "fluid:<id>" strings.
package com.refinedmods.refinedstorage.common.support.resource;

import com.refinedmods.refinedstorage.common.api.support.resource.*;

import net.minecraft.*;

public final class ResourceCodecs {
    public static final class_9139<class_9129, PlatformResourceKey> STREAM_CODEC = class_9139.method_56437(
        (buffer, resource) -> buffer.method_10788(toString(resource), 32767),
        buffer -> fromString(buffer.method_10800(32767)));

    private ResourceCodecs() {
    }

    public static String toString(PlatformResourceKey resource) {
        return resource instanceof ItemResource item
            ? "item:" + class_7923.field_41178.method_10221(item.item())
            : "fluid:" + class_7923.field_41173.method_10221(((FluidResource) resource).fluid());
    }

    public static PlatformResourceKey fromString(String value) {
        class_2960 id = class_2960.method_60654(value.substring(value.indexOf(':') + 1));
        return value.startsWith("item:")
            ? new ItemResource(class_7923.field_41178.method_10223(id))
            : new FluidResource(class_7923.field_41173.method_10223(id));
    }
}
