// Stand-in for RS2's FilteredContainer.
package com.refinedmods.refinedstorage.common.support;
import java.util.function.*;
import net.minecraft.*;

public class FilteredContainer extends class_1277 {
    private final Predicate<class_1799> filter;
    public FilteredContainer(int size, Predicate<class_1799> filter) {
        super(size);
        this.filter = filter;
    }
    @Override public boolean method_27070(int slot, class_1799 stack) { return filter.test(stack); }
}
