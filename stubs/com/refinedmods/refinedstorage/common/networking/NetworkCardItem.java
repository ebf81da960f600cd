// Stand-in for Refined Storage 2's network card: using it on a network receiver binds it to that receiver's location.
package com.refinedmods.refinedstorage.common.networking;

import com.refinedmods.refinedstorage.common.content.*;

import java.util.*;

import net.minecraft.*;

public class NetworkCardItem extends class_1792 {
    public NetworkCardItem() { super(new class_1792.class_1793().method_7889(1)); }

    @Override public class_1269 method_7884(class_1838 context) {
        if (!(context.method_8045().method_8321(context.method_8037()) instanceof NetworkReceiverBlockEntity)) {
            return class_1269.field_5811;
        }
        context.method_8041().method_57379(DataComponents.INSTANCE.getNetworkLocation(),
            class_4208.method_20419(context.method_8045().method_27983(), context.method_8037()));
        return class_1269.method_29236(context.method_8045().method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> lines,
                            class_1836 flag) {
        class_4208 location = stack.method_57824(DataComponents.INSTANCE.getNetworkLocation());
        lines.add((location == null ? class_2561.method_43470("Unbound")
            : class_2561.method_43470("Bound to " + location.comp_2208().method_10263() + ", "
                + location.comp_2208().method_10264() + ", " + location.comp_2208().method_10260()))
            .method_27692(class_124.field_1080));
    }
}
