// Stand-in for Refined Storage 2's StorageType: a kind of storage registered by id.
package com.refinedmods.refinedstorage.common.api.storage;

public interface StorageType {
}
