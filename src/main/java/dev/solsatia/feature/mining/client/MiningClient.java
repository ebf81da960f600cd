/*
 * Client-side wiring for the mining tool: a key mapping, three server-to-client receivers, a
 * post-tick handler and a HUD renderer, all sharing static state. Receivers record per-hand
 * connection flags, apply server balance settings and queue arcs, deferring each update through
 * the network context's queue so it runs with the tick handler. Each tick turns key presses into
 * configuration requests and spends one tick of every arc while emitting particles along it. The
 * HUD reads the held tool's module status, energy and the connection flag for that hand. All this
 * state is cleared whenever the player or level is absent.
 */
package dev.solsatia.feature.mining.client;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.networking.NetworkManager;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.solsatia.feature.connection.NetworkCardSlot;
import dev.solsatia.feature.mining.MiningArcPayload;
import dev.solsatia.feature.mining.MiningBalance;
import dev.solsatia.feature.mining.MiningConfigurationPayload;
import dev.solsatia.feature.mining.MiningConnectionPayload;
import dev.solsatia.feature.mining.MiningItem;
import dev.solsatia.feature.mining.MiningSettingsPayload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_4066;
import net.minecraft.class_5250;

import org.lwjgl.glfw.GLFW;

public final class MiningClient {
    public static final class_304 OPEN_CONFIGURATION = new class_304(
            "key.solsatia.mining_mode",
            GLFW.GLFW_KEY_V,
            "key.categories.solsatia"
    );
    /**
     * Pending arcs with block-centre endpoints and ticks still to draw; the receiver stops adding
     * once 128 are pending.
     */
    private static final List<Arc> ARCS = new ArrayList<>();
    /**
     * Index 0 is the main hand and 1 the off hand, matching the hand ordinal the HUD looks up.
     */
    private static final boolean[] CONNECTED = new boolean[2];

    private MiningClient() {
    }

    public static void initialize() {
        KeyMappingRegistry.register(OPEN_CONFIGURATION);
        NetworkManager.registerReceiver(NetworkManager.Side.S2C,
                MiningConnectionPayload.TYPE,
                MiningConnectionPayload.CODEC,
                (payload, context) -> context.queue(() -> CONNECTED[payload.offhand() ? 1 : 0] = payload.connected()));
        NetworkManager.registerReceiver(NetworkManager.Side.S2C,
                MiningSettingsPayload.TYPE,
                MiningSettingsPayload.CODEC,
                (payload, context) -> context.queue(() -> MiningBalance.acceptServerSettings(payload.settings())));
        NetworkManager.registerReceiver(NetworkManager.Side.S2C,
                MiningArcPayload.TYPE,
                MiningArcPayload.CODEC,
                (payload, context) -> context.queue(() -> {
                    class_310 minecraft = class_310.method_1551();
                    // Arcs arriving without a level, or while 128 are already pending, are
                    // dropped; each new arc lasts 6 ticks.
                    if (minecraft.field_1687 != null && ARCS.size() < 128) {
                        ARCS.add(new Arc(
                                payload.from().method_46558(),
                                payload.to().method_46558(),
                                6
                        ));
                    }
                }));
        ClientTickEvent.CLIENT_POST.register(minecraft -> {
            // Resetting here keeps arcs, connection flags and server settings from one world out
            // of the next.
            if (minecraft.field_1724 == null || minecraft.field_1687 == null) {
                ARCS.clear();
                Arrays.fill(CONNECTED, false);
                MiningBalance.clearServerSettings();
                return;
            }
            // Each call consumes one queued press, so the loop drains them all; presses made while
            // any screen is open are consumed but ignored.
            while (OPEN_CONFIGURATION.method_1436()) {
                if (minecraft.field_1755 != null) {
                    continue;
                }
                // Prefers the main hand when it holds a mining tool and otherwise falls back to
                // the off hand, which the next check must still confirm; the payload flag is true
                // for the off hand.
                class_1268 hand = minecraft.field_1724.method_6047().method_7909() instanceof MiningItem
                        ? class_1268.field_5808
                        : class_1268.field_5810;
                if (minecraft.field_1724.method_5998(hand).method_7909() instanceof MiningItem) {
                    NetworkManager.sendToServer(new MiningConfigurationPayload(hand == class_1268.field_5810));
                }
            }
            // Every arc is removed while iterating and survivors are collected separately, then
            // appended afterwards so the list is not changed by adding during iteration.
            Iterator<Arc> iterator = ARCS.iterator();
            List<Arc> remaining = new ArrayList<>();
            while (iterator.hasNext()) {
                Arc arc = iterator.next();
                iterator.remove();
                // Minimal particles draws nothing; All uses 12 segments and any other setting 4.
                // With 4, the loop runs for index 0 to 4 and places 5 particles at fractions 0,
                // 0.25, 0.5, 0.75 and 1 between the ends, each jittered by up to 0.06 per axis and
                // given no velocity.
                if (minecraft.field_1690.method_42475().method_41753() != class_4066.field_18199) {
                    int count = minecraft.field_1690.method_42475().method_41753() == class_4066.field_18197 ? 12 : 4;
                    for (int index = 0; index <= count; index++) {
                        class_243 position = arc.from().method_35590(arc.to(), index / (double) count);
                        minecraft.field_1687.method_8406(class_2398.field_29644, position.field_1352
                                + (minecraft.field_1687.field_9229.method_43058() - 0.5D) * 0.12D, position.field_1351
                                + (minecraft.field_1687.field_9229.method_43058() - 0.5D) * 0.12D, position.field_1350
                                + (minecraft.field_1687.field_9229.method_43058() - 0.5D) * 0.12D, 0.0D, 0.0D, 0.0D);
                    }
                }
                // An arc that arrives with 6 ticks is drawn on 6 ticks; one with 1 left is drawn
                // and then dropped.
                if (arc.remaining() > 1) {
                    remaining.add(new Arc(arc.from(), arc.to(), arc.remaining() - 1));
                }
            }
            ARCS.addAll(remaining);
        });
        ClientGuiEvent.RENDER_HUD.register((graphics, delta) -> {
            class_310 minecraft = class_310.method_1551();
            // Nothing is drawn while the HUD is hidden.
            if (minecraft.field_1724 == null || minecraft.field_1690.field_1842) {
                return;
            }
            class_1268 hand = minecraft.field_1724.method_6047().method_7909() instanceof MiningItem
                    ? class_1268.field_5808
                    : class_1268.field_5810;
            class_1799 stack = minecraft.field_1724.method_5998(hand);
            if (!(stack.method_7909() instanceof MiningItem)) {
                return;
            }
            // Joins module statuses with " | ", adding the separator only once something has
            // already been appended.
            class_5250 moduleStatus = class_2561.method_43473();
            for (class_2561 status : MiningItem.modules(stack).status()) {
                if (!moduleStatus.method_10855().isEmpty()) {
                    moduleStatus.method_27693(" | ");
                }
                moduleStatus.method_10852(status);
            }
            // The link text is offline when no card is installed, otherwise connected or
            // unavailable from the server's flag for the hand holding the tool.
            class_2561 hud = class_2561.method_43469(
                    "gui.solsatia.mining_hud",
                    moduleStatus,
                    MiningItem.energy(stack),
                    NetworkCardSlot.card(stack).method_7960()
                            ? class_2561.method_43471("gui.solsatia.mining_offline")
                            : CONNECTED[hand.ordinal()]
                            ? class_2561.method_43471("gui.solsatia.mining_connected")
                            : class_2561.method_43471("gui.solsatia.mining_unavailable")
            );
            // Drawn 8 pixels from the left and 62 above the bottom of the scaled window, in cyan
            // with a shadow.
            graphics.method_51439(minecraft.field_1772, hud, 8, graphics.method_51443() - 62, 0xFF55FFFF, true);
        });
    }

    /**
     * remaining counts the ticks on which the arc will still be drawn.
     */
    private record Arc(class_243 from, class_243 to, int remaining) {
    }
}
