/*
 * Declares a NeoForge config spec with two sections, anchor and mining, and keeps a handle to each
 * value. snapshot() uses those handles to turn the loaded values into a SolsaTiaConfig holding a
 * MiningSettings. The constructor builds the whole spec once; callers then register spec() with
 * the platform and call snapshot() to read the current values. Every value is marked worldRestart,
 * so changes take effect on the next world load rather than live.
 */
package dev.solsatia.neoforge.config;

import dev.solsatia.config.MiningSettings;
import dev.solsatia.config.SolsaTiaConfig;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class NeoForgeConfig {
    /**
     * Built at the end of the constructor, after both sections are popped; every value handle
     * below belongs to this spec.
     */
    private final ModConfigSpec spec;
    private final ModConfigSpec.LongValue miningCapacity;
    private final ModConfigSpec.LongValue miningChargeRate;
    private final ModConfigSpec.LongValue miningBaseCost;
    private final ModConfigSpec.IntValue miningVeinLimit;
    private final ModConfigSpec.BooleanValue miningVeinEnabled;
    private final ModConfigSpec.LongValue baseCost;
    private final ModConfigSpec.LongValue chunkCostMultiplier;
    private final ModConfigSpec.IntValue maxChunks;
    private final ModConfigSpec.BooleanValue randomTicks;
    private final ModConfigSpec.IntValue visualizationDistance;

    public NeoForgeConfig() {
        final var builder = new ModConfigSpec.Builder();
        // Anchor defaults come from SolsaTiaConfig.DEFAULT. The mining defaults below are
        // literals and are not read from it.
        final var defaults = SolsaTiaConfig.DEFAULT;
        builder.comment(
                "Network Anchor settings. Restart the server or reopen the world to apply changes.",
                "These settings apply to this installation, not to a remote server."
            )
            .translation("solsatia.configuration.anchor")
            .push("anchor");
        this.baseCost = builder.comment("Base energy cost in FE per tick. Must be nonnegative.")
            .translation("solsatia.configuration.anchor.baseCost")
            .worldRestart()
            .defineInRange("baseCost", defaults.anchorBaseCost(), 0L, Long.MAX_VALUE);
        // N is the number of held chunks. With N = 4 and a multiplier of 3, the cost is 3 * 4 * 5
        // / 2 = 30 FE per tick. At maxChunks 65,536 the triangular sum is 2,147,516,416, so a
        // multiplier above roughly 4.29 billion would exceed the signed 64-bit limit that this
        // comment states.
        this.chunkCostMultiplier = builder.comment(
                "Multiplier for N * (N + 1) / 2 FE per tick.",
                "The total cost at maxChunks must fit in a signed 64-bit integer."
            )
            .translation("solsatia.configuration.anchor.chunkCostMultiplier")
            .worldRestart()
            .defineInRange(
                "chunkCostMultiplier",
                defaults.anchorChunkCostMultiplier(),
                0L,
                Long.MAX_VALUE
            );
        // The range 1 to 65,536 keeps N at least one and, through the cost formula above, bounds
        // the largest triangular sum that can be used.
        this.maxChunks = builder
            .comment("Maximum chunks held by an anchor area. Exceeding this stops the entire area.")
            .translation("solsatia.configuration.anchor.maxChunks")
            .worldRestart()
            .defineInRange(
                "maxChunks",
                defaults.anchorMaxChunks(),
                1,
                65_536
            );
        this.randomTicks = builder
            .comment("Allow random block ticks in held chunks, following randomTickSpeed.")
            .translation("solsatia.configuration.anchor.randomTicks")
            .worldRestart()
            .define("randomTicks", defaults.anchorRandomTicks());
        this.visualizationDistance = builder
            .comment("Overlay and area-update radius in blocks, including height.")
            .translation("solsatia.configuration.anchor.visualizationDistance")
            .worldRestart()
            .defineInRange(
                "visualizationDistance",
                defaults.anchorVisualizationDistance(),
                1,
                4_096
            );
        // pop() closes the anchor path so the mining keys are not nested under it.
        builder.pop();

        // Keys here live under mining, so mining.baseCost and anchor.baseCost are separate entries
        // despite their shared name.
        builder.comment("Mining multitool settings, in FE. Restart required.").push("mining");
        this.miningCapacity = builder.worldRestart().defineInRange("capacity", 400_000L, 1L, Long.MAX_VALUE);
        this.miningChargeRate = builder.worldRestart().defineInRange("chargeRate", 2_000L, 1L, Long.MAX_VALUE);
        // The upper bound comes from MiningSettings.MAX_BASE_COST, so a loaded value stays within
        // the limit that type declares.
        this.miningBaseCost = builder.worldRestart().defineInRange("baseCost", 4L, 1L, MiningSettings.MAX_BASE_COST);
        this.miningVeinLimit = builder.worldRestart().defineInRange("veinLimit", 128, 1, 4_096);
        this.miningVeinEnabled = builder.worldRestart().define("veinEnabled", true);
        builder.pop();
        // build() must follow the last pop(); the spec captures every value defined before it.
        this.spec = builder.build();
    }

    /**
     * Returns the same spec instance on every call, the one built in the constructor and read
     * through the value handles.
     */
    public ModConfigSpec spec() {
        return spec;
    }

    /**
     * Reads every value at call time. Argument order must match the SolsaTiaConfig and
     * MiningSettings constructors, as most values share a type and a swap would still compile.
     */
    public SolsaTiaConfig snapshot() {
        return new SolsaTiaConfig(
            baseCost.get(),
            chunkCostMultiplier.get(),
            maxChunks.get(),
            randomTicks.get(),
            visualizationDistance.get(),
            new MiningSettings(
                miningCapacity.get(),
                miningChargeRate.get(),
                miningBaseCost.get(),
                miningVeinLimit.get(),
                miningVeinEnabled.get()
            )
        );
    }
}
