// Stand-in for Refined Storage 2's StorageBlockData: what a storage block menu is opened with on the client.
package com.refinedmods.refinedstorage.common.api.storage;

import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.api.support.resource.*;
import com.refinedmods.refinedstorage.common.support.resource.*;

import java.util.*;

import net.minecraft.*;

public record StorageBlockData(long stored, long capacity, List<Optional<ResourceAmount>> resources) {
    public static final class_9139<class_9129, StorageBlockData> STREAM_CODEC = class_9139.method_56437(
        (buffer, data) -> {
            buffer.method_10791(data.stored());
            buffer.method_10791(data.capacity());
            buffer.method_10804(data.resources().size());
            data.resources().forEach(slot -> {
                buffer.method_52964(slot.isPresent());
                slot.ifPresent(amount -> {
                    ResourceCodecs.STREAM_CODEC.encode(buffer, (PlatformResourceKey) amount.resource());
                    buffer.method_10791(amount.amount());
                });
            });
        },
        buffer -> {
            long stored = buffer.method_10792();
            long capacity = buffer.method_10792();
            List<Optional<ResourceAmount>> resources = new ArrayList<>();
            for (int i = buffer.method_10816(); i > 0; i--) {
                resources.add(buffer.readBoolean()
                    ? Optional.of(new ResourceAmount(ResourceCodecs.STREAM_CODEC.decode(buffer), buffer.method_10792()))
                    : Optional.empty());
            }
            return new StorageBlockData(stored, capacity, resources);
        });
}
