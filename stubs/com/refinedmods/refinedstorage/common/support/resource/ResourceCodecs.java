// Stand-in for RS2's ResourceCodecs.
package com.refinedmods.refinedstorage.common.support.resource;
import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.api.support.resource.*;
import net.minecraft.*;

public class ResourceCodecs {
    public static final class_9139<class_9129, PlatformResourceKey> STREAM_CODEC = class_9139.method_56437(
        (buf, resource) -> buf.method_52964(resource instanceof ItemResource).method_10812(resource instanceof ItemResource item
            ? class_7923.field_41178.method_10221(item.item()) : class_7923.field_41173.method_10221(((FluidResource) resource).fluid())),
        buf -> buf.readBoolean() ? new ItemResource(class_7923.field_41178.method_10223(buf.method_10810()))
            : new FluidResource(class_7923.field_41173.method_10223(buf.method_10810())));
    public static final class_9139<class_9129, ResourceAmount> AMOUNT_CODEC = class_9139.method_56437((buf, amount) -> {
        STREAM_CODEC.encode(buf, (PlatformResourceKey) amount.resource());
        buf.method_10791(amount.amount());
    }, buf -> new ResourceAmount(STREAM_CODEC.decode(buf), buf.method_10792()));
}
