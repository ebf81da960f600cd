/*
 * Ties one device stack in a player's slot to one network-card session, answering whether the
 * device can reach its network right now and charging energy for operations. The constructor
 * captures the stack in the slot and a Refined Storage item context for it; currentDevice later
 * accepts only that same stack instance. connection reads the installed card through cardReader
 * and resolves it via NetworkCardConnection with the fixed permissions plus the per-call ones. It
 * pins the first network and receiver location that resolve, so a later change of either ends the
 * session. Every public method requires the server thread.
 */
package dev.solsatia.feature.connection;

import com.refinedmods.refinedstorage.api.core.Action;
import com.refinedmods.refinedstorage.api.network.Network;
import com.refinedmods.refinedstorage.api.network.energy.EnergyStorage;
import com.refinedmods.refinedstorage.api.network.security.Permission;
import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.api.support.network.item.NetworkItemContext;
import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;
import com.refinedmods.refinedstorage.common.content.DataComponents;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_4208;

public final class NetworkCardItemContext implements NetworkItemContext {
    private final class_3222 player;
    private final SlotReference deviceSlot;
    private final class_1799 sessionDevice;
    private final NetworkItemContext deviceContext;
    private final Function<class_1799, class_1799> cardReader;
    private final Permission[] requiredPermissions;
    /**
     * Network and receiver location of the first successful connection. Both stay null until then
     * and are never cleared afterwards.
     */
    private Network sessionNetwork;
    private class_4208 sessionReceiver;

    public NetworkCardItemContext(final class_3222 player,
                                  final SlotReference deviceSlot,
                                  final Function<class_1799, class_1799> cardReader,
                                  final Permission... requiredPermissions) {
        this.player = Objects.requireNonNull(player, "player");
        NetworkCardConnection.requireServerThread(player);
        this.deviceSlot = Objects.requireNonNull(deviceSlot, "deviceSlot");
        // The stack seen here is kept by reference, and currentDevice accepts only this same
        // instance later. Replacing the stack in the slot ends the session. An unresolved slot
        // stores the empty stack.
        this.sessionDevice = deviceSlot.resolve(player).orElse(class_1799.field_8037);
        // The Refined Storage context is built from the captured stack; connection asks it for
        // activeness and drainEnergy delegates to it.
        this.deviceContext = RefinedStorageApi.INSTANCE.getNetworkItemHelper()
                .createContext(sessionDevice, player, deviceSlot);
        this.cardReader = Objects.requireNonNull(cardReader, "cardReader");
        // The array is copied, so a caller changing its own varargs array later does not alter
        // these checks.
        this.requiredPermissions = Objects.requireNonNull(requiredPermissions, "requiredPermissions").clone();
        for (final Permission permission : this.requiredPermissions) {
            Objects.requireNonNull(permission, "permission");
        }
    }

    /**
     * Returns empty when the captured device is gone, when the device context is inactive, when
     * resolution fails, or when the card now points away from the pinned session.
     */
    public Optional<Network> connection(final Permission... operationPermissions) {
        NetworkCardConnection.requireServerThread(player);
        final Optional<class_1799> device = currentDevice();
        if (device.isEmpty()) {
            return Optional.empty();
        }
        if (!deviceContext.isActive()) {
            return Optional.empty();
        }
        // cardReader must return a stack; a null result throws rather than giving empty.
        final class_1799 card = Objects.requireNonNull(cardReader.apply(device.get()), "installed card");
        Objects.requireNonNull(operationPermissions, "operationPermissions");
        // Example: one fixed permission and two operation permissions give a merged array of 3,
        // with the fixed one first.
        final Permission[] permissions = new Permission[requiredPermissions.length + operationPermissions.length];
        System.arraycopy(requiredPermissions, 0, permissions, 0, requiredPermissions.length);
        System.arraycopy(operationPermissions, 0, permissions, requiredPermissions.length, operationPermissions.length);
        final Optional<Network> result = NetworkCardConnection.resolve(player, card, permissions);
        if (result.isEmpty()) {
            return result;
        }
        final Network network = result.orElseThrow();
        // The location is read again from the card because resolve hands back only the network.
        final class_4208 receiver = card.method_57824(DataComponents.INSTANCE.getNetworkLocation());
        // After the first success, a different network instance or an unequal receiver location
        // makes every later call return empty, even though the new target resolved.
        if (sessionNetwork == null) {
            sessionNetwork = network;
            sessionReceiver = receiver;
        } else if (sessionNetwork != network || !Objects.equals(sessionReceiver, receiver)) {
            return Optional.empty();
        }
        return result;
    }

    /**
     * With force set, returns the pinned network without checking the device, card, energy or
     * permissions. Before any successful connection this is empty.
     */
    public Optional<Network> resolveNetwork(final boolean force) {
        NetworkCardConnection.requireServerThread(player);
        if (force) {
            return Optional.ofNullable(sessionNetwork);
        }
        return connection();
    }

    @Override
    public boolean isActive() {
        return connection().isPresent();
    }

    /**
     * Takes energy straight from the device's own energy storage, and only when the full amount is
     * there. The simulated extraction must return exactly amount, otherwise nothing is taken and
     * false results. An amount of zero succeeds. When energy is not required, true results as long
     * as the captured device is still in the slot.
     */
    public boolean tryConsumeEnergy(final long amount) {
        NetworkCardConnection.requireServerThread(player);
        if (amount < 0) {
            throw new IllegalArgumentException("Energy cost must not be negative");
        }
        final Optional<class_1799> device = currentDevice();
        if (device.isEmpty()) {
            return false;
        }
        if (!RefinedStorageApi.INSTANCE.isEnergyRequired()) {
            return true;
        }
        final Optional<EnergyStorage> energy = RefinedStorageApi.INSTANCE.getEnergyStorage(device.get());
        if (energy.isEmpty() || energy.get().extract(amount, Action.SIMULATE) != amount) {
            return false;
        }
        final long extracted = energy.get().extract(amount, Action.EXECUTE);
        if (extracted != amount) {
            // Simulation and execution run back to back on the server thread, so a shortfall here
            // is treated as a broken invariant.
            throw new IllegalStateException("Device energy storage changed between simulation and extraction");
        }
        return true;
    }

    @Override
    public void drainEnergy(final long amount) {
        NetworkCardConnection.requireServerThread(player);
        if (amount < 0) {
            throw new IllegalArgumentException("Energy cost must not be negative");
        }
        // Skipped silently once the captured device has left the slot. Draining goes through the
        // Refined Storage context, unlike the direct extraction in tryConsumeEnergy.
        if (currentDevice().isPresent()) {
            deviceContext.drainEnergy(amount);
        }
    }

    /**
     * Compares by identity: an equal copy put back into the slot does not count, and an empty
     * stack never does.
     */
    private Optional<class_1799> currentDevice() {
        return deviceSlot.resolve(player)
                .filter(stack -> stack == sessionDevice && !stack.method_7960());
    }

}
