// Stand-in for Refined Storage 2's ResourceKey: identity of a stored resource (item or fluid).
package com.refinedmods.refinedstorage.api.resource;

public interface ResourceKey {
}
