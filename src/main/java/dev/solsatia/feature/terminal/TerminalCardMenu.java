/*
 * Opens a network card menu for a terminal, tied to the terminal card menu type; all slot handling
 * comes from NetworkCardMenu using the inventory and slot reference.
 */
package dev.solsatia.feature.terminal;

import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;

import dev.solsatia.feature.connection.NetworkCardMenu;

import net.minecraft.class_1661;

public final class TerminalCardMenu extends NetworkCardMenu {
    public TerminalCardMenu(final int id, final class_1661 inventory, final SlotReference slotReference) {
        super(TerminalContent.CARD_MENU.get(), id, inventory, slotReference);
    }
}
