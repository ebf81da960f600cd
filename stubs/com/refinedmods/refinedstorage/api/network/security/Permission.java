// Stand-in for Refined Storage 2's Permission.
package com.refinedmods.refinedstorage.api.network.security;

public interface Permission {}
