// Stand-in for RS2's StorageNetworkComponent.
package com.refinedmods.refinedstorage.api.network.storage;
import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.storage.*;

public interface StorageNetworkComponent extends NetworkComponent, Storage {}
