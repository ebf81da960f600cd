// Stand-in for Refined Storage 2's PlatformResourceKey: a resource key of the game (item or fluid).
package com.refinedmods.refinedstorage.common.api.support.resource;

import com.refinedmods.refinedstorage.api.resource.*;

public interface PlatformResourceKey extends ResourceKey {
}
