/*
 * Holds the tool's speed mode and turns it into mining speed and per-block energy cost through
 * MiningBalance. A stored VEIN mode reads as NORMAL. migrate, run by set and by prepare, moves it
 * into a separate MINING_VEIN flag. When energy is required, miningSpeed also uses the energy
 * stored in the ENERGY module, fetched through container.require. Options are the SPEED_MODES,
 * each keyed by its method_15434 string, and OFF stops canMine.
 */
package dev.solsatia.feature.mining.module;

import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;

import dev.solsatia.SolsaTia;
import dev.solsatia.content.AdvancedComponents;
import dev.solsatia.feature.mining.MiningBalance;
import dev.solsatia.feature.mining.MiningContext;
import dev.solsatia.feature.mining.MiningMode;
import dev.solsatia.mixin.MiningBlockStateAccessor;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

public final class SpeedToolModule implements ToolModule {
    @Override
    public class_2960 id() {
        return SolsaTia.id("speed");
    }

    public MiningMode mode(final class_1799 stack) {
        final MiningMode stored = stack.method_57825(AdvancedComponents.MINING_MODE.get(), MiningMode.NORMAL);
        // Reading never rewrites the stack, so VEIN reads as NORMAL even before migrate has run.
        return stored == MiningMode.VEIN ? MiningMode.NORMAL : stored;
    }

    /**
     * Passing VEIN sets the MINING_VEIN flag and stores NORMAL instead, so MINING_MODE is never
     * written as VEIN here.
     */
    public void set(final class_1799 stack, MiningMode mode) {
        migrate(stack);
        if (mode == MiningMode.VEIN) {
            stack.method_57379(AdvancedComponents.MINING_VEIN.get(), true);
            mode = MiningMode.NORMAL;
        }
        stack.method_57379(AdvancedComponents.MINING_MODE.get(), mode);
    }

    private void migrate(final class_1799 stack) {
        // Keeps any existing MINING_VEIN value, defaulting to true when it is absent, then
        // replaces VEIN with NORMAL. Stacks not in VEIN mode are left unchanged.
        if (stack.method_57825(AdvancedComponents.MINING_MODE.get(), MiningMode.NORMAL) == MiningMode.VEIN) {
            stack.method_57379(
                AdvancedComponents.MINING_VEIN.get(),
                stack.method_57825(AdvancedComponents.MINING_VEIN.get(), true)
            );
            stack.method_57379(AdvancedComponents.MINING_MODE.get(), MiningMode.NORMAL);
        }
    }

    @Override
    public void prepare(final ToolModuleContainer container) {
        migrate(container.stack());
    }

    @Override
    public boolean canMine(final ToolModuleContainer container) {
        return mode(container.stack()) != MiningMode.OFF;
    }

    public long cost(final class_1799 stack, final float hardness) {
        return MiningBalance.cost(mode(stack), hardness);
    }

    @Override
    public long blockCost(
        final MiningContext context,
        final class_2338 position,
        final class_2680 state,
        final long currentCost
    ) {
        // The incoming currentCost is ignored; the cost depends only on the mode and this block's
        // hardness at its position.
        return cost(context.tool(), state.method_26214(context.level(), position));
    }

    @Override
    public float miningSpeed(final ToolModuleContainer container, final class_2680 state, final float currentSpeed) {
        final MiningMode mode = mode(container.stack());
        // Without energy rules the mode's fixed speed applies and the stored charge is never
        // consulted.
        if (!RefinedStorageApi.INSTANCE.isEnergyRequired()) {
            return mode.speed();
        }
        // No position is available in this method, so hardness comes from the state's raw destroy
        // speed through the accessor mixin, not from the position-based value blockCost uses.
        final long required = cost(
            container.stack(),
            ((MiningBlockStateAccessor) state).solsatia$rawDestroySpeed()
        );
        final long available = container.require(ToolModules.ENERGY).stored(container.stack());
        return MiningBalance.speed(mode, available, required);
    }

    @Override
    public List<ToolModuleOption> options(final ToolModuleContainer container) {
        return MiningMode.SPEED_MODES.stream()
            .map(mode -> {
                final class_1792 baseIcon = switch (mode) {
                    case NORMAL -> class_1802.field_8557;
                    case SLOW -> class_1802.field_8153;
                    case FAST -> class_1802.field_8479;
                    case OFF -> class_1802.field_8077;
                    // Reached only if SPEED_MODES contains VEIN, and then the whole options call
                    // throws.
                    case VEIN -> throw new IllegalArgumentException("Legacy Vein is not a speed choice");
                };
                return new ToolModuleOption(mode.method_15434(), label(mode), new class_1799(baseIcon), true);
            })
            .toList();
    }

    @Override
    public String selectedOption(final ToolModuleContainer container) {
        return mode(container.stack()).method_15434();
    }

    @Override
    public void applyOption(final ToolModuleContainer container, final String option) {
        // An option string that matches no speed mode makes orElseThrow throw
        // NoSuchElementException.
        final MiningMode selected = MiningMode.SPEED_MODES.stream()
            .filter(mode -> mode.method_15434().equals(option))
            .findFirst()
            .orElseThrow();
        set(container.stack(), selected);
    }

    @Override
    public List<class_2561> status(final ToolModuleContainer container) {
        return List.of(label(mode(container.stack())));
    }

    @Override
    public void appendTooltip(
        final ToolModuleContainer container,
        final class_1792.class_9635 context,
        final List<class_2561> lines,
        final class_1836 flag
    ) {
        final MiningMode mode = mode(container.stack());
        lines.add(class_2561.method_43469(
            "item.solsatia.network_mining_tool.speed_mode",
            label(mode),
            mode.speed()
        ));
    }

    /**
     * The translation key ends with the same method_15434 string that serves as the option id.
     */
    private static class_2561 label(final MiningMode mode) {
        return class_2561.method_43471("gui.solsatia.mining_mode." + mode.method_15434());
    }
}
