/*
 * Picks the mining settings in force and prices mining from them: the cost of one block, the cost
 * of a vein block at a distance, and the speed that stored energy can pay for. bindServer and
 * acceptServerSettings write volatile fields, and settings() reads them from any thread.
 */
package dev.solsatia.feature.mining;

import dev.solsatia.config.MiningSettings;
import dev.solsatia.config.SolsaTiaConfig;

import net.minecraft.server.MinecraftServer;

public final class MiningBalance {
    private static volatile MiningSettings remoteSettings;
    private static volatile MinecraftServer activeServer;

    public static void bindServer(final MinecraftServer server) {
        activeServer = server;
    }

    public static void acceptServerSettings(final MiningSettings settings) {
        remoteSettings = settings;
    }

    public static void clearServerSettings() {
        remoteSettings = null;
    }

    private MiningBalance() {
    }

    public static MiningSettings settings() {
        final MinecraftServer server = activeServer;
        // The integrated or dedicated server thread always uses the local configuration
        if (server != null && server.method_18854()) {
            return SolsaTiaConfig.get().mining();
        }
        return remoteSettings == null ? SolsaTiaConfig.get().mining() : remoteSettings;
    }

    public static long cost(final MiningMode mode, final float hardness) {
        if (mode == MiningMode.OFF) {
            return 0L;
        }
        // multiplyExact throws ArithmeticException on overflow. With baseCost 80 and NORMAL (20)
        // this is 1600, and hardness 0 halves it to 800, with a floor of 1.
        final long cost = Math.multiplyExact(settings().baseCost(), mode.speed());
        if (hardness == 0.0F) {
            return Math.max(cost / 2L, 1L);
        }
        return cost;
    }

    public static long veinCost(final MiningMode mode, final float hardness, final int distance) {
        // Cost 1600 at distance 4 gives 1600*2.5*0.5*8 = 16000, and dividing by 2.5 gives 6400.
        // Distance 0 or mode OFF gives the floor of 1.
        final double joules = Math.ceil(cost(mode, hardness) * 2.5
            * 0.5 * Math.pow(distance, 1.5));
        return Math.max(1L, (long) Math.ceil(joules / 2.5));
    }

    public static float speed(final MiningMode mode, final long available, final long required) {
        if (mode == MiningMode.OFF || available <= 0) {
            return 0.0F;
        }
        // When energy falls short, speed scales from 20, not from the mode's speed: 400 of 1600
        // gives 5.0. A required of 0 takes the first branch, so it never divides by zero.
        return available >= required ? mode.speed() : (float) (20.0D * available / required);
    }
}
