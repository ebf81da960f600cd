// Stand-in for RS2's StorageType.
package com.refinedmods.refinedstorage.common.api.storage;

public interface StorageType {}
