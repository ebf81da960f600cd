// Stand-in for RS2's AbstractEnergyItem.
package com.refinedmods.refinedstorage.common.api.support.energy;
import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.energy.*;
import com.refinedmods.refinedstorage.common.api.RefinedStorageApi.*;
import java.util.*;
import net.minecraft.*;

public abstract class AbstractEnergyItem extends class_1792 {
    private final EnergyItemHelper helper;
    protected AbstractEnergyItem(class_1793 properties, EnergyItemHelper helper) {
        super(properties);
        this.helper = helper;
    }
    public abstract EnergyStorage createEnergyStorage(class_1799 stack);
    public class_1799 createAtEnergyCapacity() {
        var stack = new class_1799(this);
        var energy = createEnergyStorage(stack);
        energy.receive(energy.getCapacity(), Action.EXECUTE);
        return stack;
    }
    @Override public void method_7851(class_1799 stack, class_9635 context, List<class_2561> lines, class_1836 flag) {
        helper.addTooltip(stack, lines);
    }
}
