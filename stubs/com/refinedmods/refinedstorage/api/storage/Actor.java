// Stand-in for RS2's Actor.
package com.refinedmods.refinedstorage.api.storage;

public interface Actor {
    Actor EMPTY = new Actor() {};
}
