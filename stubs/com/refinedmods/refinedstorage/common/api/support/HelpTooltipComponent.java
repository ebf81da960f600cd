// Stand-in for Refined Storage 2's HelpTooltipComponent: tooltip data carrying a help text.
package com.refinedmods.refinedstorage.common.api.support;

import net.minecraft.*;

public record HelpTooltipComponent(class_2561 text) implements class_5632 {
}
