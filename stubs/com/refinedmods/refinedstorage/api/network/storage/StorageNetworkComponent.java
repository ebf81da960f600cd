// Stand-in for Refined Storage 2's StorageNetworkComponent: a network's storages as one.
package com.refinedmods.refinedstorage.api.network.storage;
import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.storage.*;

public interface StorageNetworkComponent extends NetworkComponent, Storage {}
