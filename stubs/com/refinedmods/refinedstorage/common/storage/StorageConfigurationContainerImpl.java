// Stand-in for Refined Storage 2's StorageConfigurationContainerImpl: storage settings backed by a node's configuration.
package com.refinedmods.refinedstorage.common.storage;

import com.refinedmods.refinedstorage.api.network.impl.node.*;
import com.refinedmods.refinedstorage.common.support.*;

import java.util.function.*;

import net.minecraft.*;

public class StorageConfigurationContainerImpl implements StorageConfigurationContainer {
    private final StorageConfiguration config;
    private final FilterWithFuzzyMode filter;
    private final Runnable listener;
    private final Consumer<RedstoneMode> redstoneModeSetter;

    public StorageConfigurationContainerImpl(StorageConfiguration config, FilterWithFuzzyMode filter, Runnable listener,
                                             Supplier<RedstoneMode> redstoneModeGetter,
                                             Consumer<RedstoneMode> redstoneModeSetter) {
        this.config = config;
        this.filter = filter;
        this.listener = listener;
        this.redstoneModeSetter = redstoneModeSetter;
    }

    @Override public void setProperty(String name, int value) {
        switch (name) {
            case "filter_mode" -> config.setAllowList(value == 1);
            case "fuzzy_mode" -> filter.setFuzzyMode(value == 1);
            case "priority" -> config.setPriority(value);
            case "redstone_mode" -> redstoneModeSetter.accept(RedstoneMode.values()[value]);
            default -> throw new IllegalArgumentException("Unknown property " + name);
        }
        listener.run();
    }

    public void save(class_2487 tag) {
        tag.method_10556("allow_list", config.isAllowList());
        tag.method_10569("priority", config.getPriority());
    }

    public void load(class_2487 tag) {
        config.setAllowList(tag.method_10577("allow_list"));
        config.setPriority(tag.method_10550("priority"));
    }
}
