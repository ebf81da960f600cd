// Stand-in for RS2's HelpTooltipComponent.
package com.refinedmods.refinedstorage.common.api.support;
import net.minecraft.*;

public record HelpTooltipComponent(class_2561 text) implements class_5632 {}
