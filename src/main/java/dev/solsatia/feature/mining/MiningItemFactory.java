/*
 * Supplies the mining tool item for registration: create returns what MiningItemFactoryImpl.create
 * builds, and MiningContent registers it.
 */
package dev.solsatia.feature.mining;

import dev.architectury.injectables.annotations.ExpectPlatform;
import dev.solsatia.feature.mining.fabric.MiningItemFactoryImpl;

public final class MiningItemFactory {
    private MiningItemFactory() {
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static MiningItem create() {
        return MiningItemFactoryImpl.create();
    }
}
