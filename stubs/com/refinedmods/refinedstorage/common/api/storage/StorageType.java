// Stand-in for Refined Storage 2's StorageType.
package com.refinedmods.refinedstorage.common.api.storage;

public interface StorageType {}
