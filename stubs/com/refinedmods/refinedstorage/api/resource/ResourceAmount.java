// Stand-in for RS2's ResourceAmount.
package com.refinedmods.refinedstorage.api.resource;

public record ResourceAmount(ResourceKey resource, long amount) {}
