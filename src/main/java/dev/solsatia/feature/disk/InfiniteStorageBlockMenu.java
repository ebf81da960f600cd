/*
 * Storage block menu that drops every client-driven property change, resource slot edit,
 * shift-click and resource slot click unless the canConfigure supplier agrees, and that carries
 * the set of resources the storage holds without limit. The entity sets that set after
 * construction; solsatia$synchronize then sends it once to the given player, keyed by the menu's
 * sync id, and setting a new set makes the next call send again. A non-empty set makes the
 * progress read full.
 */
package dev.solsatia.feature.disk;

import com.refinedmods.refinedstorage.api.resource.ResourceAmount;
import com.refinedmods.refinedstorage.api.resource.ResourceKey;
import com.refinedmods.refinedstorage.common.api.support.resource.PlatformResourceKey;
import com.refinedmods.refinedstorage.common.api.support.resource.ResourceContainer;
import com.refinedmods.refinedstorage.common.storage.StorageConfigurationContainer;
import com.refinedmods.refinedstorage.common.storage.storageblock.StorageBlockContainerMenu;
import com.refinedmods.refinedstorage.common.support.containermenu.ResourceSlot;

import dev.solsatia.SolsaTia;
import dev.solsatia.network.InfiniteResourceMenu;
import dev.solsatia.network.InfiniteResourcesPayload;

import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3917;

public final class InfiniteStorageBlockMenu extends StorageBlockContainerMenu implements InfiniteResourceMenu {
    // Gates every configuration change coming from the client
    private final BooleanSupplier canConfigure;
    /**
     * Empty by default, so the menu behaves as a plain storage block menu until resources are set.
     */
    private Set<ResourceKey> infiniteResources = Set.of();
    /**
     * Reset to false whenever the set is replaced, so the next synchronize sends the new set.
     */
    private boolean resourcesSynchronized;

    @Override
    public Set<ResourceKey> solsatia$getInfiniteResources() {
        return infiniteResources;
    }

    @Override
    public void solsatia$setInfiniteResources(final Set<ResourceKey> resources) {
        // Copied so later changes to the caller's set do not reach the menu; Set.copyOf also
        // rejects null elements.
        infiniteResources = Set.copyOf(resources);
        resourcesSynchronized = false;
    }

    @Override
    public void solsatia$synchronize(final class_3222 player) {
        // Repeated calls send one payload until the set is replaced.
        if (resourcesSynchronized) {
            return;
        }
        SolsaTia.sendInfiniteResources(player, new InfiniteResourcesPayload(field_7763, infiniteResources));
        resourcesSynchronized = true;
    }

    // An infinite storage is always shown as full
    @Override
    public double getProgress() {
        return infiniteResources.isEmpty() ? super.getProgress() : 1d;
    }

    public InfiniteStorageBlockMenu(final class_3917<?> type,
                                    final int syncId,
                                    final class_1657 player,
                                    final ResourceContainer filterContainer,
                                    final StorageConfigurationContainer configuration,
                                    final Predicate<class_1657> stillValid,
                                    final BooleanSupplier canConfigure) {
        super(type, syncId, player, filterContainer, configuration, stillValid);
        this.canConfigure = canConfigure;
    }

    @Override
    public void receivePropertyChangeFromClient(final class_2960 id, final int newValue) {
        // This and each handler below return early with no effect when configuration is refused,
        // leaving the server's filters and settings unchanged.
        if (!canConfigure.getAsBoolean()) {
            return;
        }
        super.receivePropertyChangeFromClient(id, newValue);
    }

    @Override
    public void handleResourceSlotUpdate(final int index, final ResourceAmount resourceAmount) {
        if (!canConfigure.getAsBoolean()) {
            return;
        }
        super.handleResourceSlotUpdate(index, resourceAmount);
    }

    @Override
    public void handleResourceFilterSlotUpdate(final int index, final PlatformResourceKey resource) {
        if (!canConfigure.getAsBoolean()) {
            return;
        }
        super.handleResourceFilterSlotUpdate(index, resource);
    }

    @Override
    public void handleResourceSlotChange(final int index, final boolean action) {
        if (!canConfigure.getAsBoolean()) {
            return;
        }
        super.handleResourceSlotChange(index, action);
    }

    @Override
    public void handleResourceSlotAmountChange(final int index, final long change) {
        if (!canConfigure.getAsBoolean()) {
            return;
        }
        super.handleResourceSlotAmountChange(index, change);
    }

    @Override
    public void addToResourceSlotIfNotExisting(final class_1799 stack) {
        if (!canConfigure.getAsBoolean()) {
            return;
        }
        super.addToResourceSlotIfNotExisting(stack);
    }

    @Override
    public class_1799 method_7601(final class_1657 player, final int index) {
        if (!canConfigure.getAsBoolean()) {
            // Returning the empty stack refuses the shift-click move.
            return class_1799.field_8037;
        }
        return super.method_7601(player, index);
    }

    @Override
    public void method_7593(final int slotId, final int dragType, final class_1713 clickTypeIn, final class_1657 player) {
        // Only clicks on resource slots are gated; ids outside the slot list, such as clicks
        // outside the window, and ordinary inventory slots go straight to the parent.
        if (slotId >= 0 && slotId < field_7761.size() && field_7761.get(slotId) instanceof ResourceSlot) {
            if (!canConfigure.getAsBoolean()) {
                return;
            }
        }
        super.method_7593(slotId, dragType, clickTypeIn, player);
    }
}
