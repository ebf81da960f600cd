/*
 * Turns a network card stack into the Refined Storage network it is bound to, for a player on the
 * server. resolve runs a fixed chain of checks, and each failed check returns an empty Optional.
 * The stack must be the network card item and carry a network location. That location must name an
 * existing level and a position that passes the level check and holds a NetworkReceiverBlockEntity
 * with a network. One of the receiver's nodes on that network must be active, the network must
 * have stored energy when energy is required, and the player must hold every requested permission.
 * requireServerThread is the shared entry guard, also called by NetworkCardItemContext.
 */
package dev.solsatia.feature.connection;

import com.refinedmods.refinedstorage.api.network.Network;
import com.refinedmods.refinedstorage.api.network.energy.EnergyNetworkComponent;
import com.refinedmods.refinedstorage.api.network.impl.node.AbstractNetworkNode;
import com.refinedmods.refinedstorage.api.network.security.Permission;
import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.api.security.SecurityHelper;
import com.refinedmods.refinedstorage.common.content.DataComponents;
import com.refinedmods.refinedstorage.common.content.Items;
import com.refinedmods.refinedstorage.common.networking.NetworkReceiverBlockEntity;

import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4208;
import net.minecraft.server.MinecraftServer;

/** Resolves the network a network card points to, checking receiver, power and permissions. */
public final class NetworkCardConnection {
    /**
     * Private constructor, since only the static methods are used.
     */
    private NetworkCardConnection() {
    }

    /**
     * A null argument, or a null element in requiredPermissions, throws at once; every other
     * failure gives an empty Optional instead of an exception. An empty requiredPermissions array
     * makes the final permission loop a no-op.
     */
    public static Optional<Network> resolve(final class_3222 player, final class_1799 card,
                                            final Permission... requiredPermissions) {
        Objects.requireNonNull(player, "player");
        Objects.requireNonNull(card, "card");
        Objects.requireNonNull(requiredPermissions, "requiredPermissions");
        // Null elements are rejected up front, so a bad array fails even when a later check would
        // have returned empty.
        for (final Permission permission : requiredPermissions) {
            Objects.requireNonNull(permission, "permission");
        }
        // Runs after the null checks, so a null player surfaces as a NullPointerException rather
        // than an IllegalStateException.
        requireServerThread(player);
        if (card.method_7960()) {
            return Optional.empty();
        }
        if (!card.method_31574(Items.INSTANCE.getNetworkCard())) {
            return Optional.empty();
        }
        final class_4208 location = card.method_57824(DataComponents.INSTANCE.getNetworkLocation());
        if (location == null) {
            return Optional.empty();
        }
        // The location names both a level and a position; the level is looked up on the player's
        // server, and a level that does not exist there yields empty.
        final class_3218 receiverLevel = player.method_5682().method_3847(location.comp_2207());
        if (receiverLevel == null) {
            return Optional.empty();
        }
        if (!receiverLevel.method_8477(location.comp_2208())) {
            return Optional.empty();
        }
        if (!(receiverLevel.method_8321(location.comp_2208()) instanceof final NetworkReceiverBlockEntity receiver)) {
            return Optional.empty();
        }
        if (receiver.method_11015()) {
            return Optional.empty();
        }
        final Network network = receiver.getNetworkForItem();
        if (network == null) {
            return Optional.empty();
        }
        // The receiver counts as active only if one of its containers holds an AbstractNetworkNode
        // that is on this very network instance and active. Nodes of any other type are ignored.
        final boolean receiverActive = receiver.getContainerProvider().getContainers().stream()
                .anyMatch(container -> container.getNode() instanceof final AbstractNetworkNode node
                        && node.getNetwork() == network
                        && node.isActive());
        // When energy is not required, the stored amount is never read. Otherwise any positive
        // amount passes: 1 stored passes, 0 fails.
        final boolean networkPowered = !RefinedStorageApi.INSTANCE.isEnergyRequired()
                || network.getComponent(EnergyNetworkComponent.class).getStored() > 0;
        if (!receiverActive || !networkPowered) {
            return Optional.empty();
        }
        // Every permission must pass; the first denied one returns empty.
        for (final Permission permission : requiredPermissions) {
            if (!SecurityHelper.isAllowed(player, permission, network)) {
                return Optional.empty();
            }
        }
        return Optional.of(network);
    }

    /**
     * Throws when the player has no server or this is not its thread. Callers use it as an
     * entry guard.
     */
    static void requireServerThread(final class_3222 player) {
        final MinecraftServer server = player.method_5682();
        if (server != null && server.method_18854()) {
            return;
        }
        throw new IllegalStateException("Network card access must run on the server thread");
    }
}
