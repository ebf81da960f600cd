// Stand-in for RS2's StorageBlockData.
package com.refinedmods.refinedstorage.common.api.storage;
import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.support.resource.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.*;

public record StorageBlockData(long stored, long capacity, List<Optional<ResourceAmount>> resources) {
    public static final class_9139<class_9129, StorageBlockData> STREAM_CODEC = class_9139.method_56437((buf, data) -> {
        buf.method_10791(data.stored).method_10791(data.capacity).method_10804(data.resources.size());
        data.resources.forEach(slot -> {
            buf.method_52964(slot.isPresent());
            slot.ifPresent(amount -> ResourceCodecs.AMOUNT_CODEC.encode(buf, amount));
        });
    }, buf -> new StorageBlockData(buf.method_10792(), buf.method_10792(), IntStream.range(0, buf.method_10816())
        .mapToObj(i -> buf.readBoolean() ? Optional.of(ResourceCodecs.AMOUNT_CODEC.decode(buf)) : Optional.<ResourceAmount>empty())
        .toList()));
}
