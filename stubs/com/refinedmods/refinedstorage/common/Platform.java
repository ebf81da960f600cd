// Stand-in for Refined Storage 2's Platform: access to the (in-memory, default-valued) configuration.
package com.refinedmods.refinedstorage.common;

public final class Platform {
    public static final Platform INSTANCE = new Platform();
    private final Config config = new Config();

    private Platform() {
    }

    public Config getConfig() { return config; }

    public static final class Config {
        public boolean energyRequired = true;
        public long controllerEnergyCapacity = 1000;
        public long wirelessGridEnergyCapacity = 1000;
        public long wirelessGridOpenEnergyUsage = 10;
        public long wirelessGridOperationEnergyUsage = 1;
        private final StorageBlock storageBlock = new StorageBlock(16);
        private final StorageBlock fluidStorageBlock = new StorageBlock(16);

        public StorageBlock getStorageBlock() { return storageBlock; }

        public StorageBlock getFluidStorageBlock() { return fluidStorageBlock; }
    }

    public record StorageBlock(long getCreativeEnergyUsage) {
    }
}
