// Stand-in for RS2's SecurityNetworkComponent.
package com.refinedmods.refinedstorage.api.network.security;
import com.refinedmods.refinedstorage.api.network.*;
import java.util.*;

public class SecurityNetworkComponent implements NetworkComponent {
    private final Set<String> denied = new HashSet<>();
    public void setAllowed(UUID player, Permission permission, boolean allowed) {
        if (allowed) denied.remove(player + "/" + permission);
        else denied.add(player + "/" + permission);
    }
    public boolean isAllowed(UUID player, Permission permission) { return !denied.contains(player + "/" + permission); }
}
