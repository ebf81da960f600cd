// Stand-in for RS2's NetworkItemContext.
package com.refinedmods.refinedstorage.common.api.support.network.item;
import com.refinedmods.refinedstorage.api.network.*;
import java.util.*;

public interface NetworkItemContext {
    Optional<Network> resolveNetwork(boolean force);
    boolean isActive();
    void drainEnergy(long amount);
}
