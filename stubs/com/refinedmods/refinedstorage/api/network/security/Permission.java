// Stand-in for RS2's Permission.
package com.refinedmods.refinedstorage.api.network.security;

public interface Permission {}
