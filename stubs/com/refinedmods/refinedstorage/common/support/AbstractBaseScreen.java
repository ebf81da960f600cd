// Stand-in for RS2's AbstractBaseScreen.
package com.refinedmods.refinedstorage.common.support;
import net.minecraft.*;

public abstract class AbstractBaseScreen<T extends class_1703> extends class_465<T> {
    protected AbstractBaseScreen(T menu, class_1661 inventory, class_2561 title) { super(menu, inventory, title); }
    protected abstract class_2960 getTexture();
    @Override protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        graphics.method_25290(getTexture(), field_2776, field_2800, 0, 0, field_2792, field_2779, 256, 256);
    }
}
