/*
 * Carries MiningSettings from the server configuration to a client; MiningNetworking.syncSettings
 * sends it once per player session.
 */
package dev.solsatia.feature.mining;

import dev.solsatia.SolsaTia;
import dev.solsatia.config.MiningSettings;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record MiningSettingsPayload(MiningSettings settings) implements class_8710 {
    public static final class_8710.class_9154<MiningSettingsPayload> TYPE =
        new class_8710.class_9154<>(SolsaTia.id("mining_settings"));
    /**
     * The encode order must match the constructor argument order in decode: the three values
     * written as var-longs, then veinLimit, then veinEnabled.
     */
    public static final class_9139<class_9129, MiningSettingsPayload> CODEC =
        class_9139.method_56437((buffer, payload) -> {
            MiningSettings settings = payload.settings();
            buffer.method_10791(settings.capacity());
            buffer.method_10791(settings.chargeRate());
            buffer.method_10791(settings.baseCost());
            // veinLimit is written with method_10804 and read with method_10816, so if one side
            // changes without the other, the boolean that follows is decoded from the wrong bytes.
            buffer.method_10804(settings.veinLimit());
            buffer.method_52964(settings.veinEnabled());
        }, buffer -> new MiningSettingsPayload(new MiningSettings(buffer.method_10792(), buffer.method_10792(),
            buffer.method_10792(), buffer.method_10816(), buffer.readBoolean())));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
