// Stand-in for Refined Storage 2's Action.
package com.refinedmods.refinedstorage.api.core;

public enum Action { SIMULATE, EXECUTE }
