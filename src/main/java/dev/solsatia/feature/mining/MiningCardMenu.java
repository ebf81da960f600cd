/*
 * The network card menu for the mining tool, built on the shared NetworkCardMenu with the
 * CARD_MENU type and the given slot reference.
 */
package dev.solsatia.feature.mining;

import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;

import dev.solsatia.feature.connection.NetworkCardMenu;

import net.minecraft.class_1661;

public final class MiningCardMenu extends NetworkCardMenu {
    public MiningCardMenu(final int id, final class_1661 inventory, final SlotReference reference) {
        super(MiningContent.CARD_MENU.get(), id, inventory, reference);
    }
}
