/*
 * Builds a radial menu of mining tool options for one hand. A module container read from a copy of
 * the held stack serves as a preview, and there is one entry per option of each installed module.
 * Choosing an entry updates the preview locally and sends the selection to the server with a slot
 * reference captured at opening. The menu stays open only while player, level and held tool
 * remain, and for the main hand only while the selected hotbar slot is unchanged.
 */
package dev.solsatia.feature.mining.client;

import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;

import dev.architectury.networking.NetworkManager;
import dev.solsatia.client.radial.RadialMenuEntry;
import dev.solsatia.client.radial.RadialMenuModel;
import dev.solsatia.client.radial.RadialMenus;
import dev.solsatia.feature.mining.MiningItem;
import dev.solsatia.feature.mining.MiningSelectionPayload;
import dev.solsatia.feature.mining.module.ToolModule;
import dev.solsatia.feature.mining.module.ToolModuleContainer;
import dev.solsatia.feature.mining.module.ToolModuleOption;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class MiningRadialMenu {
    private final class_310 minecraft;
    private final class_1268 hand;
    /**
     * Hotbar slot selected when the menu opened; only main-hand menus compare against it.
     */
    private final int openingSlot;
    private final SlotReference reference;
    /**
     * Built from a copy of the stack, so local selections change the copy rather than the held
     * stack, and entry highlights read from it.
     */
    private final ToolModuleContainer preview;

    private MiningRadialMenu(final class_310 minecraft, final class_1268 hand) {
        this.minecraft = minecraft;
        this.hand = hand;
        this.openingSlot = minecraft.field_1724.method_31548().field_7545;
        this.reference = RefinedStorageApi.INSTANCE.createInventorySlotReference(minecraft.field_1724, hand);
        this.preview = MiningItem.modules(minecraft.field_1724.method_5998(hand).method_7972());
    }

    public static void open(final class_1268 hand) {
        class_310 minecraft = class_310.method_1551();
        // Does nothing unless the given hand holds a mining tool.
        if (minecraft.field_1724 == null || !(minecraft.field_1724.method_5998(hand).method_7909() instanceof MiningItem)) {
            return;
        }
        RadialMenus.open(new MiningRadialMenu(minecraft, hand).model());
    }

    private RadialMenuModel model() {
        List<RadialMenuEntry> entries = new ArrayList<>();
        for (ToolModule module : preview.installed()) {
            for (ToolModuleOption option : module.options(preview)) {
                // Entry ids join module and option ids with a slash. Selected and enabled are
                // evaluated on demand against the preview; enabled looks the option up again by id
                // in the current list.
                entries.add(new RadialMenuEntry(
                        module.id() + "/" + option.id(),
                        option.label(),
                        option.icon(),
                        () -> module.selectedOption(preview).equals(option.id()),
                        () -> module.options(preview).stream()
                                .anyMatch(choice -> choice.id().equals(option.id()) && choice.enabled()),
                        () -> sendSelection(module.id(), option.id())
                ));
            }
        }
        return new RadialMenuModel(
                class_2561.method_43471("gui.solsatia.mining_radial"),
                entries,
                preview::status,
                this::canRemainOpen
        );
    }

    private boolean canRemainOpen() {
        if (minecraft.field_1724 == null || minecraft.field_1687 == null) {
            return false;
        }
        // Switching hotbar slots closes a main-hand menu; an off-hand menu is not tied to a slot.
        if (hand == class_1268.field_5808
                && minecraft.field_1724.method_31548().field_7545 != openingSlot) {
            return false;
        }
        return minecraft.field_1724.method_5998(hand).method_7909() instanceof MiningItem;
    }

    private void sendSelection(final class_2960 module, final String option) {
        // Nothing is sent when the menu could no longer stay open or the preview rejects the
        // selection.
        if (!canRemainOpen() || !preview.select(module, option)) {
            return;
        }
        NetworkManager.sendToServer(new MiningSelectionPayload(reference, module, option));
    }
}
