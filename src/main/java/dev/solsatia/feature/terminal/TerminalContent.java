/*
 * Registers the network terminal item and its card menu type under the "solsatia" namespace, and
 * hooks the terminal sessions into server ticks and shutdown. register must run during startup for
 * the ITEM and CARD_MENU suppliers to resolve.
 */
package dev.solsatia.feature.terminal;

import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReferenceFactory;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1792;
import net.minecraft.class_3917;
import net.minecraft.class_7924;
import net.minecraft.class_9129;

public final class TerminalContent {
    private static final DeferredRegister<class_1792> ITEMS =
        DeferredRegister.create("solsatia", class_7924.field_41197);
    private static final DeferredRegister<class_3917<?>> MENUS =
        DeferredRegister.create("solsatia", class_7924.field_41207);

    public static final RegistrySupplier<TerminalItem> ITEM = ITEMS.register(
        "network_terminal",
        TerminalItem::new
    );
    /**
     * The client builds the menu from the opening packet by decoding the slot reference with the
     * player's registry access. This mirrors the encode in TerminalItem.use, so both sides must
     * use the same codec.
     */
    public static final RegistrySupplier<class_3917<TerminalCardMenu>> CARD_MENU = MENUS.register(
        "terminal_card",
        () -> MenuRegistry.ofExtended((id, inventory, buffer) -> new TerminalCardMenu(
            id,
            inventory,
            SlotReferenceFactory.STREAM_CODEC.decode(new class_9129(buffer, inventory.field_7546.method_56673()))
        ))
    );

    private TerminalContent() {
    }

    /**
     * Queues the two registries, checks sessions before each server tick, and clears them when the
     * server stops so none carry over to the next world.
     */
    public static void register() {
        ITEMS.register();
        MENUS.register();
        TickEvent.SERVER_PRE.register(TerminalSessions::tick);
        // Runs on server stop so tracked sessions and their players aren't kept after the world
        // closes.
        LifecycleEvent.SERVER_STOPPED.register(server -> TerminalSessions.clear());
    }
}
