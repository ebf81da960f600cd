// Stand-in for RS2's FluidResource.
package com.refinedmods.refinedstorage.common.support.resource;
import com.refinedmods.refinedstorage.common.api.support.resource.*;
import net.minecraft.*;

public record FluidResource(class_3611 fluid) implements PlatformResourceKey {}
