package dev.solsatia.network;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;
import dev.solsatia.client.AnchorScreen;
import dev.solsatia.feature.anchor.AnchorVisualizationRefreshPayload;
import dev.solsatia.feature.mining.MiningNetworking;

import net.minecraft.class_310;

public final class AdvancedNetworking {
    private AdvancedNetworking() {
    }

    /**
     * Like MiningNetworking: a dedicated server only declares the server-to-client types, and a
     * client registers their receivers, which queue their work onto the client thread.
     */
    public static void register() {
        MiningNetworking.register();
        if (Platform.getEnvironment() == Env.SERVER) {
            NetworkManager.registerS2CPayloadType(InfiniteResourcesPayload.TYPE, InfiniteResourcesPayload.CODEC);
            NetworkManager.registerS2CPayloadType(AnchorVisualizationRefreshPayload.TYPE,
                AnchorVisualizationRefreshPayload.CODEC);
            return;
        }
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, InfiniteResourcesPayload.TYPE,
            InfiniteResourcesPayload.CODEC, (payload, context) -> context.queue(() -> {
                final var player = class_310.method_1551().field_1724;
                // Only the menu the payload was sent for takes the set.
                if (player != null && player.field_7512.field_7763 == payload.containerId()
                    && player.field_7512 instanceof InfiniteResourceMenu menu) {
                    menu.solsatia$setInfiniteResources(payload.resources());
                }
            }));
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, AnchorVisualizationRefreshPayload.TYPE,
            AnchorVisualizationRefreshPayload.CODEC,
            (payload, context) -> context.queue(() -> AnchorScreen.refresh(payload.owner())));
    }
}
