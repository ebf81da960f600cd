/*
 * Holds the anchor and mining settings in a TOML-backed AutoConfig object and converts them into
 * an immutable SolsaTiaConfig. Call register before load, because load fetches the holder that
 * registration creates. AutoConfig calls validatePostLoad after reading the file, and
 * validatePostLoad builds a throwaway snapshot so that bad values are rejected at load time. When
 * the load succeeds, load builds a fresh snapshot from the same values.
 */
package dev.solsatia.fabric.config;

import dev.solsatia.config.MiningSettings;
import dev.solsatia.config.SolsaTiaConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;

/**
 * Stored by the TOML serializer as config/solsatia.toml, the file named in the load error below.
 */
@Config(name = "solsatia")
public final class FabricConfig implements ConfigData {
    /**
     * Starts expanded in the config screen, while the mining section stays collapsed until the
     * user opens it.
     */
    @ConfigEntry.Gui.CollapsibleObject(startExpanded = true)
    @ConfigEntry.Gui.Tooltip
    public Anchor anchor = new Anchor();

    @ConfigEntry.Gui.CollapsibleObject
    public Mining mining = new Mining();

    /**
     * Must run once before load or any screen lookup for FabricConfig.
     */
    public static void register() {
        AutoConfig.register(FabricConfig.class, Toml4jConfigSerializer::new);
    }

    public static SolsaTiaConfig load() {
        ConfigHolder<FabricConfig> holder = AutoConfig.getConfigHolder(FabricConfig.class);
        // A false result means the file could not be read or validated, so startup stops here
        // rather than running on defaults.
        if (!holder.load()) {
            throw new IllegalStateException(
                "Cannot load config/solsatia.toml; see the configuration error above"
            );
        }
        return holder.getConfig().snapshot();
    }

    public SolsaTiaConfig snapshot() {
        // A missing section would otherwise cause a NullPointerException in the field reads below.
        // Throwing IllegalArgumentException lets validatePostLoad turn it into a
        // ValidationException.
        if (anchor == null || mining == null) {
            throw new IllegalArgumentException("The anchor configuration must be a TOML table");
        }
        // Arguments must follow the constructor's parameter order. Swapping baseCost and
        // chunkCostMultiplier, which are both long, would still compile.
        return new SolsaTiaConfig(
            anchor.baseCost,
            anchor.chunkCostMultiplier,
            anchor.maxChunks,
            anchor.randomTicks,
            anchor.visualizationDistance,
            new MiningSettings(
                mining.capacity,
                mining.chargeRate,
                mining.baseCost,
                mining.veinLimit,
                mining.veinEnabled
            )
        );
    }

    @Override
    public void validatePostLoad() throws ValidationException {
        try {
            snapshot();
        } catch (IllegalArgumentException | ArithmeticException exception) {
            throw new ValidationException(
                "Invalid Network Anchor configuration: " + exception.getMessage(),
                exception
            );
        }
    }

    /**
     * No BoundedDiscrete bounds here, so the screen enforces no range, and only the MiningSettings
     * construction in snapshot can reject a value.
     */
    public static final class Mining {
        @ConfigEntry.Gui.RequiresRestart
        public long capacity = 400000L;

        @ConfigEntry.Gui.RequiresRestart
        public long chargeRate = 2000L;

        @ConfigEntry.Gui.RequiresRestart
        public long baseCost = 4L;

        @ConfigEntry.Gui.RequiresRestart
        public int veinLimit = 128;

        @ConfigEntry.Gui.RequiresRestart
        public boolean veinEnabled = true;
    }

    public static final class Anchor {
        /**
         * The default comes from SolsaTiaConfig.DEFAULT so the file and the shared config agree.
         */
        @ConfigEntry.BoundedDiscrete(min = 0, max = Long.MAX_VALUE)
        @ConfigEntry.Gui.RequiresRestart
        @ConfigEntry.Gui.Tooltip
        public long baseCost = SolsaTiaConfig.DEFAULT.anchorBaseCost();

        /**
         * A maximum of Long.MAX_VALUE leaves non-negativity as the only real constraint.
         */
        @ConfigEntry.BoundedDiscrete(min = 0, max = Long.MAX_VALUE)
        @ConfigEntry.Gui.RequiresRestart
        @ConfigEntry.Gui.Tooltip
        public long chunkCostMultiplier = SolsaTiaConfig.DEFAULT.anchorChunkCostMultiplier();

        @ConfigEntry.BoundedDiscrete(min = 1, max = 65536)
        @ConfigEntry.Gui.RequiresRestart
        @ConfigEntry.Gui.Tooltip
        public int maxChunks = SolsaTiaConfig.DEFAULT.anchorMaxChunks();

        @ConfigEntry.Gui.RequiresRestart
        @ConfigEntry.Gui.Tooltip
        public boolean randomTicks = SolsaTiaConfig.DEFAULT.anchorRandomTicks();

        /**
         * These int bounds also reach FabricConfigScreen through Math.toIntExact, which succeeds
         * because 1 and 4096 fit in an int.
         */
        @ConfigEntry.BoundedDiscrete(min = 1, max = 4096)
        @ConfigEntry.Gui.RequiresRestart
        @ConfigEntry.Gui.Tooltip
        public int visualizationDistance = SolsaTiaConfig.DEFAULT.anchorVisualizationDistance();
    }
}
