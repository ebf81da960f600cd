package dev.solsatia.config;

import java.util.function.Supplier;

/**
 * The shared configuration both loaders snapshot into. The active value is replaced each time a
 * server is about to start.
 */
public record SolsaTiaConfig(
    long anchorBaseCost,
    long anchorChunkCostMultiplier,
    int anchorMaxChunks,
    boolean anchorRandomTicks,
    int anchorVisualizationDistance,
    MiningSettings mining
) {
    public static final SolsaTiaConfig DEFAULT = new SolsaTiaConfig(
        16L, 1L, 256, true, 64,
        new MiningSettings(400_000L, 2_000L, 4L, 128, true)
    );

    private static volatile SolsaTiaConfig active = DEFAULT;

    public SolsaTiaConfig {
        if (anchorBaseCost < 0 || anchorChunkCostMultiplier < 0) {
            throw new IllegalArgumentException("Anchor costs must not be negative");
        }
        if (anchorMaxChunks < 1 || anchorMaxChunks > 65_536) {
            throw new IllegalArgumentException("Anchor max chunks must be between 1 and 65536: " + anchorMaxChunks);
        }
        if (anchorVisualizationDistance < 1 || anchorVisualizationDistance > 4_096) {
            throw new IllegalArgumentException(
                "Anchor visualization distance must be between 1 and 4096: " + anchorVisualizationDistance);
        }
        // The largest area must still have a cost that fits in a long; this throws
        // ArithmeticException otherwise.
        anchorCost(anchorBaseCost, anchorChunkCostMultiplier, anchorMaxChunks);
    }

    public static SolsaTiaConfig get() {
        return active;
    }

    public static void load(final Supplier<SolsaTiaConfig> loader) {
        active = loader.get();
    }

    /**
     * Energy per tick for an area of the given chunk count: base + multiplier * N * (N + 1) / 2.
     */
    public long anchorCost(final int chunks) {
        return anchorCost(anchorBaseCost, anchorChunkCostMultiplier, chunks);
    }

    private static long anchorCost(final long base, final long multiplier, final int chunks) {
        final long triangle = (long) chunks * (chunks + 1) / 2;
        return Math.addExact(base, Math.multiplyExact(multiplier, triangle));
    }
}
