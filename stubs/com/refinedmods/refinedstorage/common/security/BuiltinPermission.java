// Stand-in for RS2's BuiltinPermission.
package com.refinedmods.refinedstorage.common.security;
import com.refinedmods.refinedstorage.api.network.security.*;

public enum BuiltinPermission implements Permission { INSERT, EXTRACT, OPEN, BUILD }
