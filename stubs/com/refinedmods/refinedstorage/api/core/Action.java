// Stand-in for RS2's Action.
package com.refinedmods.refinedstorage.api.core;

public enum Action { SIMULATE, EXECUTE }
