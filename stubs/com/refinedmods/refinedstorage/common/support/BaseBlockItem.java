// Stand-in for RS2's BaseBlockItem.
package com.refinedmods.refinedstorage.common.support;
import com.refinedmods.refinedstorage.common.api.support.*;
import java.util.*;
import net.minecraft.*;

public class BaseBlockItem extends class_1747 {
    private final class_2561 helpText;
    public BaseBlockItem(class_2248 block, class_1793 properties, class_2561 helpText) {
        super(block, properties);
        this.helpText = helpText;
    }
    @Override public Optional<class_5632> method_32346(class_1799 stack) { return Optional.of(new HelpTooltipComponent(helpText)); }
}
