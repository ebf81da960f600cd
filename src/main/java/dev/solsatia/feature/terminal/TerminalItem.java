/*
 * Makes a wireless grid item that reaches a storage network through a card held in its slot. Using
 * it while not sneaking with a card installed opens the grid through a card-backed context and
 * records a session that is checked every tick. Sneaking, or having no card, opens the card slot
 * menu instead. Bound state and tooltip come from the card, and using the item on a block is
 * routed to the normal use path.
 */
package dev.solsatia.feature.terminal;

import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.api.support.HelpTooltipComponent;
import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;
import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReferenceFactory;
import com.refinedmods.refinedstorage.common.grid.WirelessGridItem;
import com.refinedmods.refinedstorage.common.security.BuiltinPermission;

import dev.architectury.registry.menu.MenuRegistry;
import dev.solsatia.feature.connection.NetworkCardItemContext;
import dev.solsatia.feature.connection.NetworkCardSlot;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5632;
import net.minecraft.class_747;
import net.minecraft.class_9129;

public final class TerminalItem extends WirelessGridItem {
    public TerminalItem() {
        super(false);
    }

    public static class_1799 card(final class_1799 terminal) {
        return NetworkCardSlot.card(terminal);
    }

    public static boolean isNetworkCard(final class_1799 stack) {
        return NetworkCardSlot.isNetworkCard(stack);
    }

    @Override
    public void use(
        final class_3222 player,
        final class_1799 terminal,
        final SlotReference slotReference
    ) {
        // Sneaking or an empty card slot opens the card menu below; otherwise the grid opens.
        if (!player.method_5715() && !card(terminal).method_7960()) {
            // The context reads the card from the terminal and requires the OPEN permission.
            final NetworkCardItemContext context = new NetworkCardItemContext(
                player,
                slotReference,
                TerminalItem::card,
                BuiltinPermission.OPEN
            );
            // If the card can't reach a network, the player gets an action bar message and nothing
            // opens.
            if (!context.isActive()) {
                player.method_7353(
                    class_2561.method_43471("item.solsatia.network_terminal.unavailable"),
                    true
                );
                return;
            }
            super.use(terminal.method_7964(), player, slotReference, context);
            // Tracking must come after the grid opens, because the session records the player's
            // open menu at this moment. Tick drops a session as soon as that menu changes.
            TerminalSessions.track(player, context);
            return;
        }
        // The slot reference is written into the open packet so the client factory in
        // TerminalContent can decode it.
        MenuRegistry.openExtendedMenu(
            player,
            new class_747(
                (id, inventory, owner) -> new TerminalCardMenu(id, inventory, slotReference),
                class_2561.method_43471("gui.solsatia.terminal_card")
            ),
            buffer -> SlotReferenceFactory.STREAM_CODEC.encode(
                new class_9129(buffer, player.method_56673()),
                slotReference
            )
        );
    }

    /**
     * Using the item on a block behaves like using it in the air, with the result converted back
     * for the block-use call.
     */
    @Override
    public class_1269 method_7884(final class_1838 context) {
        // Without a player there is no one to open a grid for, so the use passes.
        if (context.method_8036() == null) {
            return class_1269.field_5811;
        }
        return method_7836(
            context.method_8045(),
            context.method_8036(),
            context.method_20287()
        ).method_5467();
    }

    /**
     * Bound only when the slot holds a network card and that card is itself bound. An empty slot
     * is unbound.
     */
    @Override
    public boolean isBound(final class_1799 terminal) {
        return isNetworkCard(card(terminal)) && networkItemHelper.isBound(card(terminal));
    }

    @Override
    public Optional<class_5632> method_32346(final class_1799 stack) {
        return Optional.of(new HelpTooltipComponent(
            class_2561.method_43471("item.solsatia.network_terminal.help")
        ));
    }

    /**
     * Energy comes first, then either a gray "no card" line or the card item's own tooltip lines.
     */
    @Override
    public void method_7851(
        final class_1799 stack,
        final class_1792.class_9635 context,
        final List<class_2561> lines,
        final class_1836 flag
    ) {
        RefinedStorageApi.INSTANCE.getEnergyItemHelper().addTooltip(stack, lines);
        final class_1799 card = card(stack);
        if (card.method_7960()) {
            lines.add(class_2561.method_43471("item.solsatia.network_terminal.no_card")
                .method_27692(class_124.field_1080));
            return;
        }
        card.method_7909().method_7851(card, context, lines, flag);
    }
}
