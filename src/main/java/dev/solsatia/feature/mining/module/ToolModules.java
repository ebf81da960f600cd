/*
 * Holds the single shared instance of each built-in module, and BUILT_IN lists them in a fixed
 * order. Because ToolModuleContainer.require checks identity, these instances are the ones it
 * accepts.
 */
package dev.solsatia.feature.mining.module;

import java.util.List;

public final class ToolModules {
    public static final EnergyToolModule ENERGY = new EnergyToolModule();
    public static final HarvestToolModule HARVEST = new HarvestToolModule();
    public static final SpeedToolModule SPEED = new SpeedToolModule();
    public static final AreaToolModule AREA = new AreaToolModule();
    public static final VeinToolModule VEIN = new VeinToolModule();
    public static final NetworkToolModule NETWORK = new NetworkToolModule();
    public static final List<ToolModule> BUILT_IN = List.of(ENERGY, HARVEST, SPEED, AREA, VEIN, NETWORK);

    private ToolModules() {
    }
}
