// Stand-in for Refined Storage 2's StorageBlockContainerMenu: filter slots and storage settings of a storage block.
package com.refinedmods.refinedstorage.common.storage.storageblock;

import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.api.storage.*;
import com.refinedmods.refinedstorage.common.api.support.resource.*;
import com.refinedmods.refinedstorage.common.storage.*;
import com.refinedmods.refinedstorage.common.support.*;
import com.refinedmods.refinedstorage.common.support.containermenu.*;
import com.refinedmods.refinedstorage.common.support.resource.*;

import java.util.function.*;

import net.minecraft.*;

public class StorageBlockContainerMenu extends AbstractBaseContainerMenu {
    private final ResourceContainer resourceContainer;
    private final StorageConfigurationContainer configContainer;
    private final Predicate<class_1657> stillValid;
    private final long stored;
    private final long capacity;

    public StorageBlockContainerMenu(class_3917<?> type, int syncId, class_1657 player,
                                     ResourceContainer resourceContainer,
                                     StorageConfigurationContainer configContainer,
                                     Predicate<class_1657> stillValid) {
        this(type, syncId, player, resourceContainer, configContainer, stillValid, 0, 0);
    }

    public StorageBlockContainerMenu(class_3917<?> type, int syncId, class_1657 player,
                                     StorageBlockData data) {
        this(type, syncId, player, new ResourceContainerImpl(data.resources().size(), null), null, p -> true,
            data.stored(), data.capacity());
        for (int i = 0; i < data.resources().size(); i++) {
            resourceContainer.set(i, data.resources().get(i).orElse(null));
        }
    }

    private StorageBlockContainerMenu(class_3917<?> type, int syncId, class_1657 player,
                                      ResourceContainer resourceContainer,
                                      StorageConfigurationContainer configContainer,
                                      Predicate<class_1657> stillValid, long stored, long capacity) {
        super(type, syncId);
        this.resourceContainer = resourceContainer;
        this.configContainer = configContainer;
        this.stillValid = stillValid;
        this.stored = stored;
        this.capacity = capacity;
        addPlayerInventory(player.method_31548(), 8, 141);
        for (int i = 0; i < resourceContainer.size(); i++) {
            method_7621(new ResourceSlot(i, 8 + i * 18, 20));
        }
    }

    public ResourceContainer getResourceContainer() { return resourceContainer; }

    public double getProgress() { return capacity == 0 ? 0 : (double) stored / capacity; }

    public void receivePropertyChangeFromClient(class_2960 id, int newValue) {
        configContainer.setProperty(id.method_12832(), newValue);
    }

    public void handleResourceSlotUpdate(int index, ResourceAmount resourceAmount) {
        resourceContainer.set(index, resourceAmount);
    }

    public void handleResourceFilterSlotUpdate(int index, PlatformResourceKey resource) {
        resourceContainer.set(index, new ResourceAmount(resource, 1));
    }

    // Sets the slot from the carried stack, or clears it when nothing is carried.
    public void handleResourceSlotChange(int index, boolean tryAlternatives) {
        class_1799 carried = method_34255();
        if (carried.method_7960()) {
            resourceContainer.remove(index);
        } else {
            resourceContainer.getResourceFactory().create(carried)
                .ifPresent(amount -> resourceContainer.set(index, new ResourceAmount(amount.resource(), 1)));
        }
    }

    public void handleResourceSlotAmountChange(int index, long change) {
        ResourceAmount current = resourceContainer.get(index);
        if (current != null) {
            resourceContainer.set(index, new ResourceAmount(current.resource(), Math.max(1, current.amount() + change)));
        }
    }

    public void addToResourceSlotIfNotExisting(class_1799 stack) {
        resourceContainer.getResourceFactory().create(stack).ifPresent(amount -> {
            int free = -1;
            for (int i = resourceContainer.size() - 1; i >= 0; i--) {
                ResourceAmount slot = resourceContainer.get(i);
                if (slot != null && slot.resource().equals(amount.resource())) return;
                free = slot == null ? i : free;
            }
            if (free >= 0) resourceContainer.set(free, new ResourceAmount(amount.resource(), 1));
        });
    }

    @Override public class_1799 method_7601(class_1657 player, int index) {
        if (!(field_7761.get(index) instanceof ResourceSlot)) {
            addToResourceSlotIfNotExisting(field_7761.get(index).method_7677());
        }
        return class_1799.field_8037;
    }

    @Override public void method_7593(int slotId, int dragType, class_1713 clickType, class_1657 player) {
        if (slotId >= 0 && slotId < field_7761.size() && field_7761.get(slotId) instanceof ResourceSlot slot) {
            handleResourceSlotChange(slot.getResourceIndex(), false);
            return;
        }
        super.method_7593(slotId, dragType, clickType, player);
    }

    @Override public boolean method_7597(class_1657 player) { return stillValid.test(player); }
}
