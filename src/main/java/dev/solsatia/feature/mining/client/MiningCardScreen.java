/*
 * Screen for the mining card menu, built on Refined Storage's base screen with the network
 * transmitter background texture; it only sizes the panel and adds one slot caption to the
 * parent's labels.
 */
package dev.solsatia.feature.mining.client;

import com.refinedmods.refinedstorage.common.support.AbstractBaseScreen;

import dev.solsatia.feature.mining.MiningCardMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public final class MiningCardScreen extends AbstractBaseScreen<MiningCardMenu> {
    private static final class_2960 TEXTURE =
            class_2960.method_60655("refinedstorage", "textures/gui/network_transmitter.png");

    public MiningCardScreen(final MiningCardMenu menu, final class_1661 inventory, final class_2561 title) {
        super(menu, inventory, title);
        // Sets the inventory title's vertical offset to 42 and the panel to 176 by 137, so later
        // layout and background drawing use these sizes.
        field_25270 = 42;
        field_2792 = 176;
        field_2779 = 137;
    }

    @Override
    protected void method_2388(final class_332 graphics, final int mouseX, final int mouseY) {
        super.method_2388(graphics, mouseX, mouseY);
        // Drawn after the parent's labels, in dark grey without shadow, at 30, 25 relative to the
        // panel.
        graphics.method_51439(field_22793, class_2561.method_43471("gui.solsatia.mining_card.slot"), 30, 25, 0x404040, false);
    }

    @Override
    protected class_2960 getTexture() {
        return TEXTURE;
    }
}
