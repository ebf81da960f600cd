// Stand-in for Refined Storage 2's NetworkItemContext: a network item in use.
package com.refinedmods.refinedstorage.common.api.support.network.item;
import com.refinedmods.refinedstorage.api.network.*;
import java.util.*;

public interface NetworkItemContext {
    Optional<Network> resolveNetwork(boolean force);
    boolean isActive();
    void drainEnergy(long amount);
}
