/*
 * Fabric entry point. It registers the config and the synced dynamic registry of cell definitions,
 * then runs the shared initialization with FabricConfig::load as the loader.
 */
package dev.solsatia.fabric;

import dev.solsatia.SolsaTia;
import dev.solsatia.fabric.config.FabricConfig;
import dev.solsatia.feature.disk.CellDefinition;
import dev.solsatia.feature.disk.CellDefinitions;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.registry.DynamicRegistries;

public final class SolsaTiaFabric implements ModInitializer {
    /**
     * The config is registered before initialize, whose server-start hook loads it.
     */
    @Override
    public void onInitialize() {
        FabricConfig.register();
        // Being synced, clients receive the server's cell definitions, encoded and decoded with
        // CellDefinition.CODEC.
        DynamicRegistries.registerSynced(CellDefinitions.REGISTRY, CellDefinition.CODEC);
        SolsaTia.initialize(FabricConfig::load);
    }
}
