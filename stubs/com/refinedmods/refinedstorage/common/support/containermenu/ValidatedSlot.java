// Stand-in for RS2's ValidatedSlot.
package com.refinedmods.refinedstorage.common.support.containermenu;
import java.util.function.*;
import net.minecraft.*;

public class ValidatedSlot extends class_1735 {
    private final Predicate<class_1799> predicate;
    public ValidatedSlot(class_1263 container, int index, int x, int y, Predicate<class_1799> predicate) {
        super(container, index, x, y);
        this.predicate = predicate;
    }
    @Override public boolean method_7680(class_1799 stack) { return predicate.test(stack); }
}
