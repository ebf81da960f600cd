/*
 * Container menu that shows the network card installed in a device the player holds and lets the
 * player swap it. The constructor copies the card out of the device's container component into a
 * one-slot inventory that admits only network cards. It adds the player inventory and that slot,
 * and wires shift-transfer both ways. On the server, each change of the card slot is written back
 * into the device. Every interaction is refused once the player no longer holds the same device
 * stack.
 */
package dev.solsatia.feature.connection;

import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;
import com.refinedmods.refinedstorage.common.support.AbstractBaseContainerMenu;
import com.refinedmods.refinedstorage.common.support.FilteredContainer;
import com.refinedmods.refinedstorage.common.support.containermenu.ValidatedSlot;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_3917;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

public class NetworkCardMenu extends AbstractBaseContainerMenu {
    /**
     * Index the card slot ends up with, because it is added after the player inventory slots.
     */
    public static final int CARD_SLOT = 36;

    private final class_1799 device;
    private final FilteredContainer cardInventory = new FilteredContainer(1, NetworkCardSlot::isNetworkCard);

    public NetworkCardMenu(final class_3917<?> type, final int id, final class_1661 inventory,
                           final SlotReference slotReference) {
        super(type, id);
        // The device's slot is kept as disabledSlot, which ownsDevice resolves again on every
        // check.
        disabledSlot = slotReference;
        // The device is captured by reference, and later checks compare the slot content against
        // this exact instance.
        device = slotReference.resolve(inventory.field_7546).orElse(class_1799.field_8037);
        cardInventory.method_5447(0, NetworkCardSlot.card(device));
        addPlayerInventory(inventory, 8, 55);
        method_7621(new ValidatedSlot(cardInventory, 0, 8, 20, NetworkCardSlot::isNetworkCard));
        transferManager.addBiTransfer(inventory, cardInventory);
        // The write-back is registered only on the server, so the client never writes into the
        // device.
        if (!inventory.field_7546.method_37908().method_8608()) {
            // Write the installed card back into the device while the player still holds it
            cardInventory.method_5489(container -> {
                if (ownsDevice(inventory.field_7546)) {
                    // Replaces the device's container component with a one-element list of the
                    // current slot content. Nothing is written if the player has lost the device
                    // meanwhile.
                    device.method_57379(class_9334.field_49622,
                            class_9288.method_57493(List.of(container.method_5438(0))));
                    inventory.method_5431();
                }
            });
        }
    }

    private boolean ownsDevice(final class_1657 player) {
        // Needs a non-empty captured device and the very same instance still in the slot; an equal
        // copy fails.
        return !device.method_7960() && disabledSlot.resolve(player).orElse(class_1799.field_8037) == device;
    }

    /**
     * Always passes on the client; otherwise the player must still hold the device.
     */
    public boolean method_7597(final class_1657 player) {
        return player.method_37908().method_8608() || ownsDevice(player);
    }

    @Override
    public void method_7593(final int slotId, final int button, final class_1713 clickType, final class_1657 player) {
        // Clicks and shift-transfers are gated on the same check, so a player who moved or dropped
        // the device can no longer move the card.
        if (method_7597(player)) {
            super.method_7593(slotId, button, clickType, player);
        }
    }

    @Override
    public class_1799 method_7601(final class_1657 player, final int index) {
        // Returning the empty stack refuses the transfer.
        if (!method_7597(player)) {
            return class_1799.field_8037;
        }
        return super.method_7601(player, index);
    }
}
