// Stand-in for RS2's PlayerActor.
package com.refinedmods.refinedstorage.common.api.storage;
import com.refinedmods.refinedstorage.api.storage.*;
import net.minecraft.*;

public record PlayerActor(class_1657 player) implements Actor {}
