/*
 * Client screen for the terminal card menu, drawn over Refined Storage's network transmitter
 * background texture. The constructor sets fixed layout numbers, and the label pass adds one
 * translated slot label after the base class's labels.
 */
package dev.solsatia.feature.terminal.client;

import com.refinedmods.refinedstorage.common.support.AbstractBaseScreen;

import dev.solsatia.feature.terminal.TerminalCardMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public final class TerminalCardScreen extends AbstractBaseScreen<TerminalCardMenu> {
    private static final class_2960 TEXTURE = class_2960.method_60655("refinedstorage", "textures/gui/network_transmitter.png");

    public TerminalCardScreen(final TerminalCardMenu menu, final class_1661 playerInventory, final class_2561 title) {
        super(menu, playerInventory, title);
        // These fixed values (42, then a 176 by 137 area) match the layout of the reused texture.
        this.field_25270 = 42;
        this.field_2792 = 176;
        this.field_2779 = 137;
    }

    @Override
    protected void method_2388(final class_332 graphics, final int mouseX, final int mouseY) {
        super.method_2388(graphics, mouseX, mouseY);
        // Drawn after super so the slot label sits at (30, 25) alongside the base labels, in dark
        // grey without shadow.
        graphics.method_51439(this.field_22793, class_2561.method_43471("gui.solsatia.terminal_card.slot"), 30, 25, 0x404040, false);
    }

    @Override
    protected class_2960 getTexture() {
        return TEXTURE;
    }
}
