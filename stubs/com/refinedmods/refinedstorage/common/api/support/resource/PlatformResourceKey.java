// Stand-in for Refined Storage 2's PlatformResourceKey: an item or fluid resource.
package com.refinedmods.refinedstorage.common.api.support.resource;
import com.refinedmods.refinedstorage.api.resource.*;

public interface PlatformResourceKey extends ResourceKey {}
