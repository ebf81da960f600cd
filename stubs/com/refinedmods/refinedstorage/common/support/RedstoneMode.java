// Stand-in for RS2's RedstoneMode (stored only).
package com.refinedmods.refinedstorage.common.support;

public enum RedstoneMode { IGNORE, HIGH, LOW }
