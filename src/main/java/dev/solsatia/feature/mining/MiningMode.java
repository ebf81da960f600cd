/*
 * Mining modes with a speed that MiningBalance multiplies into costs. They serialize by their
 * lower-case names, so FAST becomes fast. SPEED_MODES lists the four modes other than VEIN.
 */
package dev.solsatia.feature.mining;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_3542;

public enum MiningMode implements class_3542 {
    NORMAL(20),
    SLOW(8),
    FAST(128),
    VEIN(20),
    OFF(0);

    public static final Codec<MiningMode> CODEC = class_3542.method_28140(MiningMode::values);
    public static final List<MiningMode> SPEED_MODES = List.of(NORMAL, SLOW, FAST, OFF);
    private final int speed;

    MiningMode(final int speed) {
        this.speed = speed;
    }

    public int speed() {
        return speed;
    }

    @Override
    public String method_15434() {
        return name().toLowerCase(Locale.ROOT);
    }
}
