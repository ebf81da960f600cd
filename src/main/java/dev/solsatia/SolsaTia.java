/*
 * Bootstraps the mod by registering content, components and networking, then hooking server
 * lifecycle, tick and player events. Config loading and the cell-definition session start just
 * before a server starts, and the session ends once the server has stopped. Anchor state and
 * anchor networking are torn down while the server stops, and anchor networking also drops
 * quitting players. On each server tick, anchor work runs around every level tick, and open
 * infinite-resource menus are synchronized to their players afterwards.
 */
package dev.solsatia;

import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.networking.NetworkManager;
import dev.solsatia.config.SolsaTiaConfig;
import dev.solsatia.content.AdvancedComponents;
import dev.solsatia.content.AdvancedContent;
import dev.solsatia.feature.AdvancedFeatures;
import dev.solsatia.feature.anchor.AnchorContent;
import dev.solsatia.feature.anchor.AnchorManager;
import dev.solsatia.feature.anchor.AnchorNetworkComponent;
import dev.solsatia.feature.anchor.AnchorNetworking;
import dev.solsatia.feature.disk.CellDefinitions;
import dev.solsatia.feature.disk.InfiniteStorageBlockContent;
import dev.solsatia.network.AdvancedNetworking;
import dev.solsatia.network.InfiniteResourceMenu;
import dev.solsatia.network.InfiniteResourcesPayload;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class SolsaTia {
    public static final String MOD_ID = "solsatia";

    private SolsaTia() {
    }

    /**
     * Combines MOD_ID with the given path into an identifier in the mod's namespace.
     */
    public static class_2960 id(final String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    /**
     * configLoader is not called here; it is only passed on to SolsaTiaConfig.load when a server
     * is about to start.
     */
    public static void initialize(final Supplier<SolsaTiaConfig> configLoader) {
        AdvancedComponents.register();
        AdvancedContent.register();
        InfiniteStorageBlockContent.register();
        AnchorContent.register();
        LifecycleEvent.SERVER_STARTED.register(AnchorManager::start);
        LifecycleEvent.SERVER_STOPPING.register(server -> {
            AnchorManager.stop(server);
            AnchorNetworking.clear();
        });
        TickEvent.SERVER_PRE.register(server -> AnchorManager.tick(server));
        TickEvent.SERVER_LEVEL_PRE.register(AnchorManager::beforeLevelTick);
        TickEvent.SERVER_LEVEL_POST.register(AnchorManager::afterLevelTick);
        TickEvent.SERVER_POST.register(AnchorNetworking::tick);
        PlayerEvent.PLAYER_QUIT.register(AnchorNetworking::forget);
        LifecycleEvent.SERVER_BEFORE_START.register(server -> {
            SolsaTiaConfig.load(configLoader);
            CellDefinitions.startSession(server.method_30611());
        });
        LifecycleEvent.SERVER_STOPPED.register(server -> CellDefinitions.endSession());
        AdvancedNetworking.register();
        LifecycleEvent.SETUP.register(() -> {
            AdvancedFeatures.initialize();
            // Makes AnchorNetworkComponent available through Refined Storage's network component
            // map factory, done in the SETUP event rather than directly during initialize.
            RefinedStorageApi.INSTANCE.getNetworkComponentMapFactory().addFactory(AnchorNetworkComponent.class,
                    AnchorNetworkComponent::new);
        });
        // Walks every player in the server's player list each tick and synchronizes only those
        // whose open menu is an InfiniteResourceMenu.
        TickEvent.SERVER_POST.register(server -> {
            for (final var player : server.method_3760().method_14571()) {
                if (player.field_7512 instanceof InfiniteResourceMenu menu) {
                    menu.solsatia$synchronize(player);
                }
            }
        });
    }

    public static void sendInfiniteResources(final class_3222 player, final InfiniteResourcesPayload payload) {
        NetworkManager.sendToPlayer(player, payload);
    }
}
