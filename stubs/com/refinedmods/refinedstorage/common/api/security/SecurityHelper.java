// Stand-in for RS2's SecurityHelper.
package com.refinedmods.refinedstorage.common.api.security;
import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.security.*;
import net.minecraft.*;

public class SecurityHelper {
    public static boolean isAllowed(class_3222 player, Permission permission, Network network) {
        return network.getComponent(SecurityNetworkComponent.class).isAllowed(player.method_5667(), permission);
    }
}
