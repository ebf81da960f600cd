/*
 * Charges energy stored on the tool for each block mined, and gives it back when the block is not
 * removed. The energy lives in a data component on the stack. stored reads it, fill sets it to the
 * configured capacity, and refund adds to it. storage exposes it to Refined Storage with receive
 * capped per call by the charge rate. The session from openMiningSession keeps the extracted
 * amount between beforeBlock and afterBlock, so the two calls must come in pairs, one pair per
 * block.
 */
package dev.solsatia.feature.mining.module;

import com.refinedmods.refinedstorage.api.core.Action;
import com.refinedmods.refinedstorage.api.network.energy.EnergyStorage;
import com.refinedmods.refinedstorage.api.network.impl.energy.AbstractProxyEnergyStorage;
import com.refinedmods.refinedstorage.api.network.impl.energy.EnergyStorageImpl;
import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.content.DataComponents;

import dev.solsatia.SolsaTia;
import dev.solsatia.feature.mining.MiningBalance;
import dev.solsatia.feature.mining.MiningContext;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class EnergyToolModule implements ToolModule {
    @Override
    public class_2960 id() {
        return SolsaTia.id("energy");
    }

    public long stored(final class_1799 stack) {
        // A stack without the component counts as 0.
        return stack.method_57825(DataComponents.INSTANCE.getEnergy(), 0L);
    }

    public void fill(final class_1799 stack) {
        stack.method_57379(DataComponents.INSTANCE.getEnergy(), MiningBalance.settings().capacity());
    }

    /**
     * A fresh wrapper is built on each call, and only receive is overridden. For example, with a
     * charge rate of 100, offering 250 accepts at most 100 in that call.
     */
    public EnergyStorage storage(final class_1799 stack) {
        final EnergyStorage delegate = RefinedStorageApi.INSTANCE.asItemEnergyStorage(
            new EnergyStorageImpl(MiningBalance.settings().capacity()),
            stack
        );
        return new AbstractProxyEnergyStorage(delegate) {
            @Override
            public long receive(final long amount, final Action action) {
                return delegate.receive(
                    Math.min(amount, MiningBalance.settings().chargeRate()),
                    action
                );
            }
        };
    }

    public void refund(final class_1799 stack, final long payment) {
        // Math.addExact throws ArithmeticException instead of wrapping if the sum overflows a
        // long. The result is not limited to capacity.
        stack.method_57379(DataComponents.INSTANCE.getEnergy(), Math.addExact(stored(stack), payment));
    }

    @Override
    public ToolMiningSession openMiningSession(final MiningContext context) {
        return new ToolMiningSession() {
            private long payment;

            @Override
            public boolean beforeBlock(final long cost, final boolean selected) {
                if (cost < 0) {
                    throw new IllegalArgumentException("Mining cost must not be negative");
                }
                // payment is cleared first, so a failed check can never make afterBlock refund an
                // earlier block's charge.
                payment = 0;
                // When Refined Storage does not require energy, every block passes and payment
                // stays 0, so nothing is refunded.
                if (!RefinedStorageApi.INSTANCE.isEnergyRequired()) {
                    return true;
                }
                // For the selected block the charge is cut to what is stored: cost 50 with 20
                // stored requests 20. Extra blocks must pay the full cost. If 0 is stored, the
                // request is 0, which fails the check below.
                final long requested = selected ? Math.min(cost, stored(context.tool())) : cost;
                final Optional<EnergyStorage> energy = RefinedStorageApi.INSTANCE.getEnergyStorage(context.tool());
                // Simulating first means nothing is taken unless the whole request can be covered.
                if (requested > 0
                    && energy.isPresent()
                    && energy.get().extract(requested, Action.SIMULATE) == requested) {
                    payment = energy.get().extract(requested, Action.EXECUTE);
                    if (payment != requested) {
                        throw new IllegalStateException("Tool energy changed between simulation and extraction");
                    }
                    return true;
                }
                // Only the selected block reports the shortage to the player; extra blocks fail
                // silently.
                if (selected) {
                    context.player().method_7353(
                        class_2561.method_43471("item.solsatia.network_mining_tool.no_energy"),
                        true
                    );
                }
                return false;
            }

            @Override
            public void afterBlock(final boolean removed) {
                // A block that was not removed gets its payment added back to the stack. Clearing
                // payment afterwards stops a second afterBlock call from refunding twice.
                if (!removed && payment > 0) {
                    refund(context.tool(), payment);
                }
                payment = 0;
            }
        };
    }
}
