// Stand-in for Refined Storage 2's StorageConfigurationContainer: the settings a storage menu changes by property name.
package com.refinedmods.refinedstorage.common.storage;

public interface StorageConfigurationContainer {
    // Names: filter_mode (0 block list, 1 allow list), fuzzy_mode (0/1), priority, redstone_mode (ordinal).
    void setProperty(String name, int value);
}
