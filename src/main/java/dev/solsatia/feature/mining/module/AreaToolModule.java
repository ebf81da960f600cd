/*
 * Lets a mining tool break a flat square of blocks around the targeted one, sized 1×1, 3×3 or 5×5.
 * The tool stack stores the size as a radius from 0 to 2. radius and set read and write that
 * value, and the option, status and tooltip methods convert between radius and side length with
 * size = radius * 2 + 1. miningTargets builds the square with positions on the plane lying across
 * the hit face's axis, and returns every cell except the center as a block target.
 */
package dev.solsatia.feature.mining.module;

import dev.solsatia.SolsaTia;
import dev.solsatia.feature.mining.MiningContext;
import dev.solsatia.feature.mining.MiningTarget;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class AreaToolModule implements ToolModule {
    /**
     * radius and set both use this key, so a value written by set is read back by radius.
     */
    private static final String LEGACY_RADIUS_KEY = "solsatia_mining_mode";

    @Override
    public class_2960 id() {
        return SolsaTia.id("area");
    }

    public int radius(final class_1799 stack) {
        final class_2487 tag = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        // The clamp keeps any stored value inside 0..2. For example, a stored 7 reads as 2 and a
        // stored -3 reads as 0.
        return Math.clamp(tag.method_10550(LEGACY_RADIUS_KEY), 0, 2);
    }

    public void set(final class_1799 stack, final int radius) {
        class_9279.method_57452(
            class_9334.field_49628,
            stack,
            tag -> tag.method_10569(LEGACY_RADIUS_KEY, Math.clamp(radius, 0, 2))
        );
    }

    /**
     * The two loop offsets go on the two coordinates that are not on the face's axis, and that
     * axis stays zero. The grid is (2r+1)×(2r+1), so radius 1 gives 9 positions including the
     * center itself.
     */
    public List<class_2338> positions(final class_2338 center, final class_2350 face, final int radius) {
        final int boundedRadius = Math.clamp(radius, 0, 2);
        final List<class_2338> positions = new ArrayList<>();
        for (int first = -boundedRadius; first <= boundedRadius; first++) {
            for (int second = -boundedRadius; second <= boundedRadius; second++) {
                final class_2338 position = switch (face.method_10166()) {
                    case field_11048 -> center.method_10069(0, first, second);
                    case field_11052 -> center.method_10069(first, 0, second);
                    case field_11051 -> center.method_10069(first, second, 0);
                };
                positions.add(position);
            }
        }
        // Positions are ordered ascending by the value center.method_10262 gives for each one.
        // This makes the center sort first.
        positions.sort(Comparator.comparingDouble(center::method_10262));
        return positions;
    }

    @Override
    public List<MiningTarget> miningTargets(final MiningContext context) {
        // No extra targets are returned when the player satisfies method_7337 or when method_7305
        // rejects the selected state.
        if (context.player().method_7337() || !context.player().method_7305(context.selectedState())) {
            return List.of();
        }
        // The center is excluded, so radius 0 yields an empty list and radius 2 yields 24 targets.
        return positions(context.center(), context.face(), radius(context.tool())).stream()
            .filter(position -> !position.equals(context.center()))
            .map(position -> MiningTarget.block(context, position))
            .toList();
    }

    @Override
    public List<ToolModuleOption> options(final ToolModuleContainer container) {
        final List<ToolModuleOption> options = new ArrayList<>();
        // Option ids are the side lengths "1", "3" and "5", not radii. applyOption maps them back
        // to a radius.
        for (final int size : List.of(1, 3, 5)) {
            options.add(new ToolModuleOption(
                Integer.toString(size),
                class_2561.method_43470(size + "\u00d7" + size),
                new class_1799(class_1802.field_20391),
                true
            ));
        }
        return List.copyOf(options);
    }

    @Override
    public String selectedOption(final ToolModuleContainer container) {
        // Radius 0, 1 and 2 become "1", "3" and "5", matching the option ids.
        return Integer.toString(radius(container.stack()) * 2 + 1);
    }

    /**
     * Inverts size = 2r + 1, so "5" gives (5 - 1) / 2 = 2. An even size such as "4" rounds down to
     * radius 1, and a non-numeric option makes parseInt throw NumberFormatException.
     */
    @Override
    public void applyOption(final ToolModuleContainer container, final String option) {
        set(container.stack(), (Integer.parseInt(option) - 1) / 2);
    }

    @Override
    public List<class_2561> status(final ToolModuleContainer container) {
        final int size = radius(container.stack()) * 2 + 1;
        return List.of(class_2561.method_43470(size + "\u00d7" + size));
    }

    @Override
    public void appendTooltip(
        final ToolModuleContainer container,
        final class_1792.class_9635 context,
        final List<class_2561> lines,
        final class_1836 flag
    ) {
        final int size = radius(container.stack()) * 2 + 1;
        lines.add(class_2561.method_43469(
            "item.solsatia.network_mining_tool.mode",
            size,
            size
        ));
    }
}
