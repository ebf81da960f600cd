package dev.solsatia.feature.connection;

import com.refinedmods.refinedstorage.common.content.Items;

import net.minecraft.class_1799;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

public final class NetworkCardSlot {
    private NetworkCardSlot() {
    }

    /**
     * Reads the device's container component, falling back to an empty container when it is
     * absent.
     */
    public static class_1799 card(final class_1799 device) {
        return device.method_57825(class_9334.field_49622, class_9288.field_49334).method_58114();
    }

    /**
     * Same test filters both the menu's card container and its card slot.
     */
    public static boolean isNetworkCard(final class_1799 stack) {
        return stack.method_31574(Items.INSTANCE.getNetworkCard());
    }

}
