// Stand-in for Refined Storage 2's Platform: the configuration (defaults, in memory).
package com.refinedmods.refinedstorage.common;

public final class Platform {
    public static final Platform INSTANCE = new Platform();
    private final Config config = new Config();
    public Config getConfig() { return config; }
    public static final class Config {
        public boolean energyRequired = true;
        public StorageBlock getStorageBlock() { return new StorageBlock(16); }
        public StorageBlock getFluidStorageBlock() { return new StorageBlock(16); }
    }
    public record StorageBlock(long getCreativeEnergyUsage) {}
}
