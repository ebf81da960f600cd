// Stand-in for RS2's Platform.
package com.refinedmods.refinedstorage.common;

public class Platform {
    public static final Platform INSTANCE = new Platform();
    private final Config config = new Config();
    public Config getConfig() { return config; }
    public static class Config {
        /**
         * Fixed at true in this stub; Refined Storage reads whether energy is required from its
         * configuration.
         */
        public boolean energyRequired = true;
        public StorageBlock getStorageBlock() { return new StorageBlock(16); }
        public StorageBlock getFluidStorageBlock() { return new StorageBlock(16); }
    }
    public record StorageBlock(long getCreativeEnergyUsage) {}
}
