// Stand-in for Refined Storage 2's SecurityNetworkComponent: permissions denied per player.
package com.refinedmods.refinedstorage.api.network.security;
import com.refinedmods.refinedstorage.api.network.*;
import java.util.*;

public final class SecurityNetworkComponent implements NetworkComponent {
    private final Set<String> denied = new HashSet<>();
    public void setAllowed(UUID player, Permission permission, boolean allowed) {
        if (allowed) denied.remove(player + "/" + permission);
        else denied.add(player + "/" + permission);
    }
    public boolean isAllowed(UUID player, Permission permission) { return !denied.contains(player + "/" + permission); }
    public void copyFrom(SecurityNetworkComponent other) { denied.addAll(other.denied); }
}
