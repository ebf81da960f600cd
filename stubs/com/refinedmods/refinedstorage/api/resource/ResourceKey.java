// Stand-in for RS2's ResourceKey.
package com.refinedmods.refinedstorage.api.resource;

public interface ResourceKey {}
