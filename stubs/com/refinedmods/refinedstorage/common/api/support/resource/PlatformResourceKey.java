// Stand-in for RS2's PlatformResourceKey.
package com.refinedmods.refinedstorage.common.api.support.resource;
import com.refinedmods.refinedstorage.api.resource.*;

public interface PlatformResourceKey extends ResourceKey {}
