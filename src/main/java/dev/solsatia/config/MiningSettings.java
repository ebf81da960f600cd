package dev.solsatia.config;

/**
 * Mining tool balance, all in FE. The bounds match the ranges the loader configs declare, so a
 * value the file cannot hold is refused here as well.
 */
public record MiningSettings(long capacity, long chargeRate, long baseCost, int veinLimit, boolean veinEnabled) {
    public static final long MAX_BASE_COST = 72_057_594_037_927_935L;

    public MiningSettings {
        if (capacity < 1) {
            throw new IllegalArgumentException("Mining capacity must be at least 1: " + capacity);
        }
        if (chargeRate < 1) {
            throw new IllegalArgumentException("Mining charge rate must be at least 1: " + chargeRate);
        }
        if (baseCost < 1 || baseCost > MAX_BASE_COST) {
            throw new IllegalArgumentException("Mining base cost must be between 1 and " + MAX_BASE_COST + ": " + baseCost);
        }
        if (veinLimit < 1 || veinLimit > 4_096) {
            throw new IllegalArgumentException("Mining vein limit must be between 1 and 4096: " + veinLimit);
        }
    }
}
