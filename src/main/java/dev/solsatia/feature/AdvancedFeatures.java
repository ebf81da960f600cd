/*
 * A startup hook whose only step is registering the infinite storage type.
 */
package dev.solsatia.feature;

import dev.solsatia.feature.disk.InfiniteStorageType;

public final class AdvancedFeatures {
    private AdvancedFeatures() {
    }

    public static void initialize() {
        InfiniteStorageType.register();
    }
}
