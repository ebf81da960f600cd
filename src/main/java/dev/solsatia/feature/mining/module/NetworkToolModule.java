/*
 * Routes a mining tool's drops into the Refined Storage network reached through the network card
 * held in the tool, and opens a menu for that card. openMiningSession records the network the
 * main-hand card resolves to at the start. canContinue ends the session once the tool's card no
 * longer resolves to that same network. beforeBlock captures the card for each block, so routeDrop
 * can refuse drops if the card changed during that block. Drops go into network storage first;
 * what does not fit is offered to the player's inventory, and anything left stays on the item
 * entity.
 */
package dev.solsatia.feature.mining.module;

import com.refinedmods.refinedstorage.api.core.Action;
import com.refinedmods.refinedstorage.api.network.Network;
import com.refinedmods.refinedstorage.api.network.storage.StorageNetworkComponent;
import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.api.storage.PlayerActor;
import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;
import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReferenceFactory;
import com.refinedmods.refinedstorage.common.security.BuiltinPermission;
import com.refinedmods.refinedstorage.common.support.resource.ItemResource;

import dev.architectury.registry.menu.MenuRegistry;
import dev.solsatia.SolsaTia;
import dev.solsatia.feature.connection.NetworkCardConnection;
import dev.solsatia.feature.connection.NetworkCardItemContext;
import dev.solsatia.feature.connection.NetworkCardSlot;
import dev.solsatia.feature.mining.MiningCardMenu;
import dev.solsatia.feature.mining.MiningContext;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_747;
import net.minecraft.class_9129;

public final class NetworkToolModule implements ToolModule {
    @Override
    public class_2960 id() {
        return SolsaTia.id("network");
    }

    public NetworkCardItemContext context(final class_3222 player, final class_1268 hand) {
        // The reference points at the player's slot for the given hand, and the resulting context
        // checks INSERT permission on the card held there.
        final SlotReference reference = RefinedStorageApi.INSTANCE.createInventorySlotReference(player, hand);
        return new NetworkCardItemContext(
            player,
            reference,
            NetworkCardSlot::card,
            BuiltinPermission.INSERT
        );
    }

    public boolean retainsRoute(
        final class_3222 player,
        final class_1799 tool,
        final Network originalNetwork
    ) {
        // A session that started with no network is never stopped on route grounds. Otherwise the
        // tool's current card must resolve to the identical Network object, compared with ==
        // rather than equals.
        return originalNetwork == null ||
            NetworkCardConnection.resolve(
                    player,
                    NetworkCardSlot.card(tool),
                    BuiltinPermission.INSERT
                )
                .orElse(null) == originalNetwork;
    }

    @Override
    public ToolMiningSession openMiningSession(final MiningContext context) {
        // Resolved once, from the main hand, and reused for every block of the session.
        final Network originalNetwork = context(context.player(), class_1268.field_5808)
            .connection()
            .orElse(null);
        return new ToolMiningSession() {
            // Empty between blocks. It is set for each block in beforeBlock and cleared in
            // afterBlock.
            private class_1799 blockCard = class_1799.field_8037;

            @Override
            public boolean canContinue() {
                return retainsRoute(context.player(), context.tool(), originalNetwork);
            }

            @Override
            public boolean beforeBlock(final long cost, final boolean selected) {
                blockCard = NetworkCardSlot.card(context.tool());
                return true;
            }

            @Override
            public boolean routeDrop(final class_1542 entity) {
                return NetworkToolModule.this.routeDrop(
                    context.player(),
                    context.tool(),
                    blockCard,
                    originalNetwork,
                    entity
                );
            }

            @Override
            public void afterBlock(final boolean removed) {
                blockCard = class_1799.field_8037;
            }
        };
    }

    public boolean routeDrop(
        final class_3222 player,
        final class_1799 tool,
        final class_1799 originalCard,
        final Network originalNetwork,
        final class_1542 entity
    ) {
        if (
            originalNetwork == null ||
                !class_1799.method_7973(originalCard, NetworkCardSlot.card(tool))
        ) {
            // Without a starting network, or once the card differs from the one used for this block,
            // the drop is left in the world instead of being routed.
            return false;
        }
        // Resolves again from the card captured for this block, so losing INSERT permission or a
        // network change during the block stops routing.
        final Network liveNetwork = NetworkCardConnection.resolve(
                player,
                originalCard,
                BuiltinPermission.INSERT
            )
            .orElse(null);
        if (liveNetwork != originalNetwork) {
            return false;
        }
        final class_1799 remaining = entity.method_6983().method_7972();
        final StorageNetworkComponent storage = liveNetwork.getComponent(StorageNetworkComponent.class);
        final long inserted = storage.insert(
            ItemResource.ofItemStack(remaining),
            remaining.method_7947(),
            Action.EXECUTE,
            new PlayerActor(player)
        );
        // Math.toIntExact throws ArithmeticException if the inserted amount does not fit in an
        // int.
        remaining.method_7934(Math.toIntExact(inserted));
        // Leftovers are offered to the player's inventory. The emptiness check is repeated
        // afterwards because that call may take some or all of them.
        if (!remaining.method_7960()) {
            player.method_31548().method_7394(remaining);
        }
        // true reports the drop as fully absorbed. Otherwise the entity keeps only what is left,
        // and false leaves it in the world.
        if (remaining.method_7960()) {
            return true;
        }
        entity.method_6979(remaining);
        return false;
    }

    @Override
    public class_1269 useFallback(
        final ToolModuleContainer container,
        final class_3222 player,
        final SlotReference reference
    ) {
        // The slot reference is written into the menu buffer with SlotReferenceFactory's stream
        // codec, while the server-side menu receives reference directly.
        MenuRegistry.openExtendedMenu(
            player,
            new class_747(
                (id, inventory, ignoredPlayer) -> new MiningCardMenu(id, inventory, reference),
                class_2561.method_43471("gui.solsatia.mining_card")
            ),
            buffer -> SlotReferenceFactory.STREAM_CODEC.encode(
                new class_9129(buffer, player.method_56673()),
                reference
            )
        );
        return class_1269.field_5812;
    }

    @Override
    public void appendTooltip(
        final ToolModuleContainer container,
        final class_1792.class_9635 context,
        final List<class_2561> lines,
        final class_1836 flag
    ) {
        // The help line always comes first. The inserted card's own tooltip lines follow only when
        // the card slot is not empty.
        lines.add(class_2561.method_43471("item.solsatia.network_mining_tool.help"));
        final class_1799 card = NetworkCardSlot.card(container.stack());
        if (!card.method_7960()) {
            card.method_7909().method_7851(card, context, lines, flag);
        }
    }
}
