// Stand-in for RS2's StorageConfigurationContainer.
package com.refinedmods.refinedstorage.common.storage;

public interface StorageConfigurationContainer {
    void setProperty(String name, int value);
}
