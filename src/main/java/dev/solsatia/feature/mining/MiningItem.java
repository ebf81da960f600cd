/*
 * An energy-powered mining tool item that hands its behavior to a list of tool modules fixed for
 * each item instance. Every static accessor and override builds a ToolModuleContainer over the
 * stack and that list through modules(), then asks the module it needs. Mode, vein flag, radius
 * and energy therefore pass through those modules with the stack. Using the item on the server
 * prepares the modules, then gives them the player and a slot reference to the held stack.
 */
package dev.solsatia.feature.mining;

import com.refinedmods.refinedstorage.api.network.energy.EnergyStorage;
import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.api.support.energy.AbstractEnergyItem;
import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;
import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReferenceHandlerItem;

import dev.solsatia.feature.mining.module.HarvestToolModule;
import dev.solsatia.feature.mining.module.ToolModule;
import dev.solsatia.feature.mining.module.ToolModuleContainer;
import dev.solsatia.feature.mining.module.ToolModules;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.class_9334;

public class MiningItem extends AbstractEnergyItem implements SlotReferenceHandlerItem {
    public static final long CAPACITY = 400000L;
    public static final long BLOCK_COST = 80L;
    /**
     * The same tag object as HarvestToolModule.INCORRECT.
     */
    public static final class_6862<class_2248> INCORRECT = HarvestToolModule.INCORRECT;
    private final List<ToolModule> installedModules;

    public MiningItem() {
        this(ToolModules.BUILT_IN);
    }

    protected MiningItem(final List<ToolModule> installedModules) {
        super(new class_1792.class_1793()
                .method_7889(1)
                .method_57349(class_9334.field_50077, ToolModules.HARVEST.properties())
                .method_57348(class_1810.method_57346(class_1834.field_8930, 1.0F, -2.8F)),
            RefinedStorageApi.INSTANCE.getEnergyItemHelper());
        // List.copyOf builds an unmodifiable list and throws NullPointerException on null
        // elements, so later changes to the caller's list never reach the item.
        this.installedModules = List.copyOf(installedModules);
    }

    public static ToolModuleContainer modules(final class_1799 stack) {
        // A stack whose item is not a MiningItem throws IllegalArgumentException, so callers must
        // check the item first. Each call builds a new container.
        if (!(stack.method_7909() instanceof MiningItem item)) {
            throw new IllegalArgumentException("Stack is not a network mining tool");
        }
        return new ToolModuleContainer(stack, item.installedModules);
    }

    public static MiningMode mode(final class_1799 stack) {
        // Each accessor and setter goes through the stack's own container, so the values belong to
        // that stack and not to the shared item.
        return modules(stack).require(ToolModules.SPEED).mode(stack);
    }

    public static void setMode(final class_1799 stack, final MiningMode mode) {
        modules(stack).require(ToolModules.SPEED).set(stack, mode);
    }

    public static boolean veinMining(final class_1799 stack) {
        return modules(stack).require(ToolModules.VEIN).selected(stack);
    }

    public static void setVeinMining(final class_1799 stack, final boolean enabled) {
        modules(stack).require(ToolModules.VEIN).set(stack, enabled);
    }

    public static int radius(final class_1799 stack) {
        return modules(stack).require(ToolModules.AREA).radius(stack);
    }

    public static void setRadius(final class_1799 stack, final int radius) {
        modules(stack).require(ToolModules.AREA).set(stack, radius);
    }

    public static void prepare(final class_1799 stack) {
        modules(stack).prepare();
    }

    public static long energy(final class_1799 stack) {
        return modules(stack).require(ToolModules.ENERGY).stored(stack);
    }

    @Override
    public EnergyStorage createEnergyStorage(final class_1799 stack) {
        return modules(stack).require(ToolModules.ENERGY).storage(stack);
    }

    @Override
    public class_1799 createAtEnergyCapacity() {
        // Starts from a new stack of this item and fills it through the energy module before
        // returning it.
        final class_1799 stack = new class_1799(this);
        modules(stack).require(ToolModules.ENERGY).fill(stack);
        return stack;
    }

    @Override
    public boolean method_58405(final class_1799 stack, final class_2680 state) {
        // The module container answers both drop correctness and mining speed for a state.
        return modules(stack).correctForDrops(state);
    }

    @Override
    public float method_58404(final class_1799 stack, final class_2680 state) {
        return modules(stack).miningSpeed(state);
    }

    @Override
    public boolean method_7870(final class_1799 stack) {
        return false;
    }

    @Override
    public int method_7837() {
        return 0;
    }

    @Override
    public class_1271<class_1799> method_7836(final class_1937 level, final class_1657 player, final class_1268 hand) {
        final class_1799 stack = player.method_5998(hand);
        // Only server players run the tool. Every caller gets a result built with the level's
        // method_8608 flag.
        if (player instanceof class_3222 serverPlayer) {
            use(serverPlayer, stack, RefinedStorageApi.INSTANCE.createInventorySlotReference(player, hand));
        }
        return class_1271.method_29237(stack, level.method_8608());
    }

    @Override
    public class_1269 method_7884(final class_1838 context) {
        // With no player there is no hand to use, so it returns field_5811. Otherwise, using it on
        // a block acts like using the item in the context's hand, and the result comes out through
        // method_5467.
        if (context.method_8036() == null) {
            return class_1269.field_5811;
        }
        return method_7836(context.method_8045(), context.method_8036(), context.method_20287()).method_5467();
    }

    public void use(final class_3222 player, final class_1799 stack, final SlotReference reference) {
        final ToolModuleContainer modules = modules(stack);
        // prepare runs on the same container before use, just as the static prepare helper does.
        modules.prepare();
        modules.use(player, reference);
    }

    @Override
    public void method_7851(final class_1799 stack, final class_1792.class_9635 context, final List<class_2561> lines, final class_1836 flag) {
        // The base class lines come first, and the modules' lines are added after them to the same
        // list.
        super.method_7851(stack, context, lines, flag);
        modules(stack).appendTooltip(context, lines, flag);
    }
}
