/*
 * Runs the server side of the mining tool's networking. It registers handlers for two
 * client-to-server payloads, registers three server-to-client payload types on a dedicated server,
 * and keeps per-player state keyed by UUID. CONNECTIONS holds the last connection flag sent for
 * each hand, so a MiningConnectionPayload goes out only when that flag changes. SYNCED_SETTINGS
 * records which players already have the mining settings, so those settings are sent once per
 * session. Both collections are filled from the tick handler and emptied when a player quits or
 * the server stops, while sendArc is called separately to notify nearby players of an arc.
 */
package dev.solsatia.feature.mining;

import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;
import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReferenceFactory;
import com.refinedmods.refinedstorage.common.security.BuiltinPermission;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.utils.Env;
import dev.solsatia.config.SolsaTiaConfig;
import dev.solsatia.feature.connection.NetworkCardConnection;
import dev.solsatia.feature.connection.NetworkCardSlot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_747;
import net.minecraft.class_9129;

public final class MiningNetworking {
    /**
     * Only the callbacks registered in register read or write this map; a player's entry is
     * removed on quit and the whole map is cleared when the server stops.
     */
    private static final Map<UUID, Boolean[]> CONNECTIONS = new HashMap<>();
    /**
     * Membership stops syncSettings from sending again, and removal on quit means a player who
     * rejoins receives the settings again.
     */
    private static final Set<UUID> SYNCED_SETTINGS = new HashSet<>();

    private MiningNetworking() {}

    public static void register() {
        // The SERVER_STOPPED handler below passes null to undo this binding.
        LifecycleEvent.SERVER_BEFORE_START.register(MiningBalance::bindServer);

        // Handlers are run through context.queue rather than inside the receiver, and only when
        // the sender is a server player.
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, MiningConfigurationPayload.TYPE, MiningConfigurationPayload.CODEC, (payload, context) -> context.queue(() -> {
            if (context.getPlayer() instanceof class_3222 player) {
                openConfiguration(player, payload.offhand());
            }
        }));

        NetworkManager.registerReceiver(NetworkManager.Side.C2S, MiningSelectionPayload.TYPE, MiningSelectionPayload.CODEC, (payload, context) -> context.queue(() -> {
            if (context.getPlayer() instanceof class_3222 player) {
                select(player, payload);
            }
        }));

        // The three server-to-client payload types are registered here only when the environment
        // is a dedicated server.
        if (Platform.getEnvironment() == Env.SERVER) {
            NetworkManager.registerS2CPayloadType(MiningArcPayload.TYPE, MiningArcPayload.CODEC);
            NetworkManager.registerS2CPayloadType(MiningSettingsPayload.TYPE, MiningSettingsPayload.CODEC);
            NetworkManager.registerS2CPayloadType(MiningConnectionPayload.TYPE, MiningConnectionPayload.CODEC);
        }

        // The send is deferred through execute instead of running inside the join callback. If the
        // player cannot receive the settings payload yet, syncSettings leaves them unmarked and
        // the tick handler retries.
        PlayerEvent.PLAYER_JOIN.register(player -> player.method_5682().execute(() -> syncSettings(player)));
        PlayerEvent.PLAYER_QUIT.register(player -> {
            CONNECTIONS.remove(player.method_5667());
            SYNCED_SETTINGS.remove(player.method_5667());
        });
        LifecycleEvent.SERVER_STOPPED.register(server -> {
            CONNECTIONS.clear();
            SYNCED_SETTINGS.clear();
            MiningBalance.bindServer(null);
        });
        TickEvent.SERVER_POST.register(server -> {
            // The checks run only on every 10th server tick, not on every callback.
            if (server.method_3780() % 10 != 0) return;
            // For each online player this first retries the settings sync and then checks the
            // connection state of each hand, skipping players who cannot receive
            // MiningConnectionPayload.
            for (class_3222 player : server.method_3760().method_14571()) {
                syncSettings(player);
                if (!NetworkManager.canPlayerReceive(player, MiningConnectionPayload.TYPE)) continue;
                // Indexed by hand ordinal, so the array length 2 must cover every hand. A null entry
                // means no state has been sent for that hand.
                Boolean[] previous = CONNECTIONS.computeIfAbsent(player.method_5667(), ignored -> new Boolean[2]);
                for (class_1268 hand : class_1268.values()) {
                    class_1799 stack = player.method_5998(hand);
                    // Resetting the entry to null when the hand holds something else forces a
                    // fresh send once a MiningItem is held there again.
                    if (!(stack.method_7909() instanceof MiningItem)) {
                        previous[hand.ordinal()] = null;
                        continue;
                    }
                    // The hand counts as connected when NetworkCardConnection.resolve finds a
                    // connection for the card in the stack with INSERT permission.
                    boolean connected = NetworkCardConnection.resolve(player, NetworkCardSlot.card(stack), BuiltinPermission.INSERT).isPresent();
                    // A null entry differs from both true and false. For example, on the first
                    // check with an unconnected tool in the main hand, false is sent and stored,
                    // and later checks that also find false send nothing.
                    if (!Objects.equals(previous[hand.ordinal()], connected)) {
                        // The flag is true for the off hand, the same hand openConfiguration
                        // uses when offhand is true.
                        NetworkManager.sendToPlayer(player, new MiningConnectionPayload(hand == class_1268.field_5810, connected));
                        previous[hand.ordinal()] = connected;
                    }
                }
            }
        });
    }

    /**
     * If the player cannot receive the payload, this returns without marking them, so a later call
     * tries again.
     */
    private static void syncSettings(class_3222 player) {
        if (SYNCED_SETTINGS.contains(player.method_5667()) || !NetworkManager.canPlayerReceive(player, MiningSettingsPayload.TYPE)) return;
        NetworkManager.sendToPlayer(player, new MiningSettingsPayload(SolsaTiaConfig.get().mining()));
        SYNCED_SETTINGS.add(player.method_5667());
    }

    /**
     * Returns silently when the chosen hand holds no MiningItem. The extra menu data holds the
     * slot reference followed by the offhand flag, and the reading side must decode them in that
     * order.
     */
    private static void openConfiguration(class_3222 player, boolean offhand) {
        class_1268 hand = offhand ? class_1268.field_5810 : class_1268.field_5808;
        if (!(player.method_5998(hand).method_7909() instanceof MiningItem)) return;
        // The same reference is given to the menu and written into the extra data, so both sides
        // point at the same hand slot.
        SlotReference reference = RefinedStorageApi.INSTANCE.createInventorySlotReference(player, hand);
        MenuRegistry.openExtendedMenu(player,
            new class_747((id, inventory, ignored) -> new MiningConfigurationMenu(id, inventory, reference, offhand),
                class_2561.method_43471("gui.solsatia.mining_configuration")
            ), buffer -> {
                class_9129 registryBuffer = new class_9129(buffer, player.method_56673());
                SlotReferenceFactory.STREAM_CODEC.encode(registryBuffer, reference);
                registryBuffer.method_52964(offhand);
            });
    }

    /**
     * Resolves the payload's slot reference against the player, using the empty stack if it does
     * not resolve, and then asks the tool's modules to select the option. Returns false when the
     * stack is rejected or the selection fails, and true only after calling method_5431 on the
     * player's method_31548 result. The receiver above ignores the result.
     */
    public static boolean select(class_3222 player, MiningSelectionPayload payload) {
        class_1799 stack = payload.slot().resolve(player).orElse(class_1799.field_8037);
        // The check uses reference comparison, so the stack must be the very object returned by
        // method_6047 or method_6079, and an equal copy is rejected.
        if (!(stack.method_7909() instanceof MiningItem) || stack != player.method_6047() && stack != player.method_6079()) return false;
        if (!MiningItem.modules(stack).select(payload.module(), payload.option())) return false;
        player.method_31548().method_5431();
        return true;
    }

    /**
     * One payload instance is shared by every recipient. A player receives it only if their
     * method_5649 value for the centre of the to block, offset by 0.5 on each axis, is at most
     * 4096.
     */
    public static void sendArc(class_3218 level, class_2338 from, class_2338 to) {
        MiningArcPayload payload = new MiningArcPayload(from, to);
        for (class_3222 observer : level.method_18456()) {
            if (NetworkManager.canPlayerReceive(observer, MiningArcPayload.TYPE)
                && observer.method_5649(to.method_10263() + 0.5D, to.method_10264() + 0.5D, to.method_10260() + 0.5D) <= 4096.0D) {
                NetworkManager.sendToPlayer(observer, payload);
            }
        }
    }
}
