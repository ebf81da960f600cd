// Stand-in for Refined Storage 2's RedstoneMode: stored per node block entity (the stand-in level has no redstone).
package com.refinedmods.refinedstorage.common.support;

public enum RedstoneMode {
    IGNORE,
    HIGH,
    LOW
}
