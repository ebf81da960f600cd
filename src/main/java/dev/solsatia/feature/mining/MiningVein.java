/*
 * Finds ore veins with a breadth-first search over the 3×3×3 box around each block. A seed starts
 * a vein only if its state is in the ORES tag, and the vein then spreads only to positions holding
 * the seed's block. traverse returns a lazy Iterable whose iterator builds a fresh Traversal each
 * time. find collects a whole traversal, treating every target as mined.
 */
package dev.solsatia.feature.mining;

import dev.solsatia.SolsaTia;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class MiningVein {
    public static final class_6862<class_2248> ORES =
        class_6862.method_40092(class_7924.field_41254, SolsaTia.id("mining_ores"));

    private MiningVein() {}

    /**
     * The origin is both the seed and the whole excluded area, so it is never returned, and the
     * first results are its matching neighbours at distance 1.
     */
    public static List<Target> find(class_3218 level, class_2338 origin, class_2680 original, int limit) {
        return find(level, Map.of(origin.method_10062(), original), Set.of(origin.method_10062()), limit);
    }

    public static List<Target> find(
        class_3218 level,
        Map<class_2338, class_2680> seeds,
        Set<class_2338> area,
        int limit
    ) {
        List<Target> result = new ArrayList<>();
        for (Target target : traverse(level, seeds, area, limit, ignored -> true)) result.add(target);
        return result;
    }

    /**
     * Before a returned target's neighbours are added, wasMined is tested on it, so answering
     * false prunes the vein at that block.
     */
    public static Iterable<Target> traverse(
        class_3218 level,
        Map<class_2338, class_2680> seeds,
        Set<class_2338> area,
        int limit,
        Predicate<Target> wasMined
    ) {
        return () -> new Traversal(level, seeds, area, limit, wasMined);
    }

    /**
     * distance counts the steps from the seed. parent is the position the target was reached from,
     * and block is the seed's block, which every later target in the vein inherits.
     */
    public record Target(class_2338 position, int distance, class_2338 parent, class_2248 block) {
    }

    private static final class Traversal implements Iterator<Target> {
        private final class_3218 level;
        private final int limit;
        private final Predicate<Target> wasMined;
        private final ArrayDeque<Target> frontier = new ArrayDeque<>();
        /**
         * Starts as a copy of area, so positions in area are never returned.
         */
        private final Set<class_2338> visited;
        private Target previous;
        /**
         * Counts the positions queued across all seeds, so limit caps the total number of targets.
         * For example, with a limit of 3 no more than 3 targets are ever produced.
         */
        private int discovered;

        private Traversal(class_3218 level, Map<class_2338, class_2680> seeds, Set<class_2338> area, int limit,
                          Predicate<Target> wasMined) {
            this.level = level;
            this.limit = limit;
            this.wasMined = wasMined;
            visited = new HashSet<>(area);
            for (var seed : seeds.entrySet()) {
                if (seed.getValue().method_26164(ORES)) {
                    expand(new Target(seed.getKey(), 0, seed.getKey(), seed.getValue().method_26204()));
                }
            }
        }

        @Override
        public boolean hasNext() {
            // Only continue the vein through the previously returned block if it was actually mined.
            if (previous != null) {
                Target completed = previous;
                previous = null;
                // Expansion is deferred until after the caller has handled the target returned by
                // next. Clearing previous first means that calling hasNext twice does not expand
                // the same target twice.
                if (wasMined.test(completed)) expand(completed);
            }
            return !frontier.isEmpty();
        }

        @Override
        public Target next() {
            if (!hasNext()) throw new NoSuchElementException();
            previous = frontier.removeFirst();
            return previous;
        }

        private void expand(Target current) {
            // The box spans 27 positions, including the current block itself, which is skipped
            // whenever it has already been visited.
            for (class_2338 neighbor : class_2338.method_10097(current.position().method_10069(-1, -1, -1), current.position().method_10069(1, 1, 1))) {
                // Each position is copied with method_10062, as the MiningTarget constructor does,
                // before it goes into visited or the frontier.
                class_2338 position = neighbor.method_10062();
                if (visited.contains(position)
                    || !level.method_8477(position)
                    || discovered >= limit
                    || !level.method_8320(position).method_27852(current.block())) continue;
                visited.add(position);
                discovered++;
                // Adding to the end and removing from the front gives breadth-first order, so
                // distances are returned in non-decreasing order.
                frontier.addLast(new Target(position, current.distance() + 1, current.position(), current.block()));
            }
        }
    }
}
