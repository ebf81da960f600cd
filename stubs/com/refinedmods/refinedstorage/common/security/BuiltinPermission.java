// Stand-in for Refined Storage 2's BuiltinPermission: the network permissions.
package com.refinedmods.refinedstorage.common.security;

import com.refinedmods.refinedstorage.api.network.security.*;

public enum BuiltinPermission implements Permission {
    INSERT,
    EXTRACT,
    AUTOCRAFTING,
    OPEN,
    BUILD,
    SECURITY
}
