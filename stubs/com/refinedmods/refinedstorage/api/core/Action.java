// Stand-in for Refined Storage 2's Action: simulate or execute an operation.
package com.refinedmods.refinedstorage.api.core;

public enum Action {
    SIMULATE,
    EXECUTE
}
