// Stand-in for RS2's StorageConfigurationContainerImpl (priority, redstone mode; not saved).
package com.refinedmods.refinedstorage.common.storage;
import com.refinedmods.refinedstorage.api.network.impl.node.AbstractStorageContainerNetworkNode.*;
import com.refinedmods.refinedstorage.common.support.*;
import java.util.function.*;
import net.minecraft.*;

public class StorageConfigurationContainerImpl implements StorageConfigurationContainer {
    private final StorageConfiguration config;
    private final Consumer<RedstoneMode> setRedstoneMode;
    public StorageConfigurationContainerImpl(StorageConfiguration config, FilterWithFuzzyMode filter, Runnable listener,
                                             Supplier<RedstoneMode> getRedstoneMode, Consumer<RedstoneMode> setRedstoneMode) {
        this.config = config;
        this.setRedstoneMode = setRedstoneMode;
    }
    public void setProperty(String name, int value) {
        if (name.equals("priority")) config.setPriority(value);
        if (name.equals("redstone_mode")) setRedstoneMode.accept(RedstoneMode.values()[value]);
    }
    /**
     * Empty here, so priority and redstone mode are never saved or loaded, unlike in Refined
     * Storage.
     */
    public void save(class_2487 tag) {}
    public void load(class_2487 tag) {}
}
