// Stand-in for RS2's StorageBlockContainerMenu.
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
    private final ResourceContainer resources;
    private final StorageConfigurationContainer config;
    private final Predicate<class_1657> stillValid;
    private double progress;
    public StorageBlockContainerMenu(class_3917<?> type, int syncId, class_1657 player, ResourceContainer resources,
                                     StorageConfigurationContainer config, Predicate<class_1657> stillValid) {
        super(type, syncId);
        this.resources = resources;
        this.config = config;
        this.stillValid = stillValid;
        addPlayerInventory(player.method_31548(), 8, 141);
        for (int i = 0; i < resources.size(); i++) method_7621(new ResourceSlot(8 + i * 18, 20));
    }
    public StorageBlockContainerMenu(class_3917<?> type, int syncId, class_1657 player, StorageBlockData data) {
        this(type, syncId, player, new ResourceContainerImpl(data.resources().size(), null), null, p -> true);
        for (int i = 0; i < data.resources().size(); i++) resources.set(i, data.resources().get(i).orElse(null));
        progress = data.capacity() == 0 ? 0 : (double) data.stored() / data.capacity();
    }
    public ResourceContainer getResourceContainer() { return resources; }
    public double getProgress() { return progress; }
    public void receivePropertyChangeFromClient(class_2960 id, int newValue) { config.setProperty(id.method_12832(), newValue); }
    public void handleResourceSlotUpdate(int index, ResourceAmount amount) { resources.set(index, amount); }
    public void handleResourceFilterSlotUpdate(int index, PlatformResourceKey resource) { filter(index, resource); }
    public void handleResourceSlotChange(int index, boolean tryAlternatives) {
        if (method_34255().method_7960()) resources.set(index, null);
        else resources.getResourceFactory().create(method_34255()).ifPresent(amount -> filter(index, amount.resource()));
    }
    public void handleResourceSlotAmountChange(int index, long change) {
        var current = resources.get(index);
        if (current != null) resources.set(index, new ResourceAmount(current.resource(), current.amount() + change));
    }
    public void addToResourceSlotIfNotExisting(class_1799 stack) {
        resources.getResourceFactory().create(stack).map(ResourceAmount::resource).ifPresent(resource -> {
            int free = -1;
            for (int i = resources.size() - 1; i >= 0; i--) {
                if (resources.get(i) == null) free = i;
                else if (resources.get(i).resource().equals(resource)) return;
            }
            if (free >= 0) filter(free, resource);
        });
    }
    private void filter(int index, ResourceKey resource) { resources.set(index, new ResourceAmount(resource, 1)); }
    @Override public class_1799 method_7601(class_1657 player, int index) {
        addToResourceSlotIfNotExisting(field_7761.get(index).method_7677());
        return class_1799.field_8037;
    }
    @Override public void method_7593(int slotId, int button, class_1713 clickType, class_1657 player) {
        if (slotId >= 36 && slotId < field_7761.size()) handleResourceSlotChange(slotId - 36, false);
        else super.method_7593(slotId, button, clickType, player);
    }
    @Override public boolean method_7597(class_1657 player) { return stillValid.test(player); }
}
