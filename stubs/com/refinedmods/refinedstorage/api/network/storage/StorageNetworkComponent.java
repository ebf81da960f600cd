// Stand-in for Refined Storage 2's StorageNetworkComponent: the storages of a network seen as one.
package com.refinedmods.refinedstorage.api.network.storage;

import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.storage.*;

public interface StorageNetworkComponent extends NetworkComponent, Storage {
}
