/*
 * Runs a game with a controller and a chunk anchor beside it, and checks tick by tick which chunks
 * the anchor keeps loaded through tickets carrying its owner id. It also checks what the anchor
 * charges, when it stops, the screen it opens and random ticks in held chunks. Each test sets the
 * config through configure after the game starts, and restoreDefaults loads the default config
 * after each test so later tests start from defaults.
 */
package dev.solsatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.refinedmods.refinedstorage.api.core.Action;
import com.refinedmods.refinedstorage.api.network.security.SecurityNetworkComponent;
import com.refinedmods.refinedstorage.common.content.Blocks;
import com.refinedmods.refinedstorage.common.controller.ControllerBlockEntity;
import com.refinedmods.refinedstorage.common.security.BuiltinPermission;

import dev.architectury.networking.NetworkManager;

import dev.solsatia.client.AnchorScreen;
import dev.solsatia.config.SolsaTiaConfig;
import dev.solsatia.feature.anchor.AnchorBlockEntity;
import dev.solsatia.feature.anchor.AnchorContent;
import dev.solsatia.feature.anchor.AnchorManager;
import dev.solsatia.feature.anchor.AnchorVisualizationRefreshPayload;
import dev.solsatia.test.Game;
import dev.solsatia.test.KnotExtension;

import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import net.minecraft.class_1268;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

@ExtendWith(KnotExtension.class)
class AnchorTest {
    /**
     * At x 15 the anchor and the controller at x 14 lie in chunk 0, 0, while a block at x 16 falls
     * in chunk 1, 0 and one at z -1 in chunk row -1; the chunk counts below rely on this edge.
     */
    private static final class_2338 ANCHOR = new class_2338(15, 64, 0);

    @AfterEach
    void restoreDefaults() {
        SolsaTiaConfig.load(() -> SolsaTiaConfig.DEFAULT);
    }

    private static void configure(final int maxChunks, final boolean randomTicks, final int distance) {
        // Base cost 10 and multiplier 2 are fixed; the cost grows with the triangle number of the
        // chunk count, so n chunks cost 10 + 2 * n(n+1)/2.
        SolsaTiaConfig.load(() -> new SolsaTiaConfig(10, 2, maxChunks, randomTicks, distance, SolsaTiaConfig.DEFAULT.mining()));
    }

    /** A controller and the anchor beside it; the config is set after the start, which reloads it. */
    private static Game network(final class_2248 controller, final int maxChunks, final boolean randomTicks, final int distance) {
        final Game game = new Game();
        configure(maxChunks, randomTicks, distance);
        game.place(ANCHOR.method_10069(-1, 0, 0), controller);
        game.place(ANCHOR, AnchorContent.BLOCK.get());
        game.ticks(2);
        return game;
    }

    private static AnchorBlockEntity anchor(final Game game) {
        return game.on(() -> (AnchorBlockEntity) game.level().method_8321(ANCHOR));
    }

    private static Set<class_1923> held(final Game game, final UUID owner) {
        // Collects every chunk position holding at least one ticket whose argument is the owner
        // id, read on the game thread.
        return game.on(() -> game.level().method_14178().allTickets().entrySet().stream()
            .filter(entry -> entry.getValue().stream().anyMatch(ticket -> owner.equals(ticket.argument())))
            .map(java.util.Map.Entry::getKey).collect(Collectors.toSet()));
    }

    @Test
    void theNetworkChunksAreHeldWhileTheNetworkPays() {
        final Game game = network(Blocks.CREATIVE_CONTROLLER.get(), 3, false, 64);
        game.place(ANCHOR.method_10069(1, 0, 0), Blocks.STORAGE_BLOCK.get());
        game.ticks(1);
        final UUID owner = anchor(game).owner();
        // The anchor's chunk and the storage block's chunk 1, 0 make two, costing 10 + 2 * (1 + 2)
        // = 16.
        assertEquals(Set.of(new class_1923(0, 0), new class_1923(1, 0)), held(game, owner));
        assertEquals(10 + 2 * 3, anchor(game).cost());
        game.place(ANCHOR.method_10069(1, 0, -1), Blocks.STORAGE_BLOCK.get());
        game.ticks(1);
        // The block at z -1 adds chunk 1, -1, and three chunks cost 10 + 2 * (1 + 2 + 3) = 22.
        assertEquals(3, held(game, owner).size());
        assertEquals(10 + 2 * 6, anchor(game).cost());
        game.place(ANCHOR.method_10069(0, 0, -1), Blocks.STORAGE_BLOCK.get());
        game.ticks(1);
        // A fourth chunk 0, -1 exceeds the limit of 3, so no chunk is held at all rather than a
        // subset.
        assertEquals(Set.of(), held(game, owner));
        assertEquals(AnchorManager.Status.TOO_MANY_CHUNKS, anchor(game).status());
        game.run(() -> game.level().method_8650(ANCHOR.method_10069(0, 0, -1), false));
        game.ticks(1);
        // Removing that block brings the count back to 3 and the tickets return.
        assertEquals(3, held(game, owner).size());
        game.run(() -> game.level().method_8650(ANCHOR, false));
        game.ticks(1);
        // Breaking the anchor releases all of its tickets.
        assertEquals(Set.of(), held(game, owner));
        game.place(ANCHOR, AnchorContent.BLOCK.get());
        game.ticks(1);
        // The owner is read again from the new block entity before counting.
        assertEquals(3, held(game, anchor(game).owner()).size());
        final class_3218 level = game.level();
        game.close();
        // Closing the game leaves the level with no tickets at all.
        assertEquals(java.util.Map.of(), level.method_14178().allTickets());
    }

    @Test
    void aNetworkThatCannotPayHoldsNothingAndLosesNothing() {
        try (Game game = network(Blocks.CONTROLLER.get(), 3, false, 64)) {
            final ControllerBlockEntity controller = game.on(() -> (ControllerBlockEntity) game.level().method_8321(ANCHOR.method_10069(-1, 0, 0)));
            // A normal controller gets 30 energy, enough for two ticks of one held chunk at 12.
            game.run(() -> controller.getEnergyStorage().receive(30, Action.EXECUTE));
            game.ticks(1);
            final UUID owner = anchor(game).owner();
            assertEquals(Set.of(new class_1923(0, 0)), held(game, owner));
            // One tick paid 10 + 2 * 1 = 12, leaving 30 - 12 = 18.
            assertEquals(18, game.on(() -> controller.getEnergyStorage().getStored()));
            game.ticks(2);
            assertEquals(Set.of(), held(game, owner));
            assertEquals(AnchorManager.Status.NO_ENERGY, anchor(game).status());
            // The next tick paid 12, leaving 6. The tick after found 6 short of 12, so it took
            // nothing and dropped the chunk.
            assertEquals(6, game.on(() -> controller.getEnergyStorage().getStored()));
        }
    }

    @Test
    void usingTheAnchorShowsItsFiguresAndNearPlayersSeeAreaChanges() {
        try (Game game = network(Blocks.CREATIVE_CONTROLLER.get(), 8, false, 32)) {
            // Refused while the network's security denies OPEN.
            for (final boolean allowed : new boolean[] {false, true}) {
                game.run(() -> anchor(game).getNetworkNode().getNetwork().getComponent(SecurityNetworkComponent.class)
                    .setAllowed(game.player.method_5667(), BuiltinPermission.OPEN, allowed));
                // Using the anchor's top face as the client player opens its screen only when OPEN
                // is allowed.
                game.client.useItemOn(class_1268.field_5808, ANCHOR, class_2350.field_11036);
                game.ticks(2);
                assertEquals(allowed, game.client.screen() instanceof AnchorScreen);
            }
            // One chunk costs 10 + 2 * 1 = 12 FE/t, and the held chunk 0, 0 is listed.
            assertTrue(game.client.drawnTexts().containsAll(java.util.List.of(
                "State: Holding", "Held chunks: 1", "Cost: 12 FE/t", "0, 0")), game.client.drawnTexts().toString());
            game.place(ANCHOR.method_10069(1, 0, 0), Blocks.STORAGE_BLOCK.get());
            game.ticks(2);
            // The open screen shows the new count without being reopened.
            assertTrue(game.client.drawnTexts().contains("Held chunks: 2"));
            // Farther than the visualization distance no refresh is sent, yet the screen shows the anchor's chunks.
            final java.util.List<UUID> refreshes = new java.util.concurrent.CopyOnWriteArrayList<>();
            // This receiver records each refreshed owner, so the test can count how many refreshes
            // arrive.
            NetworkManager.registerReceiver(NetworkManager.Side.S2C, AnchorVisualizationRefreshPayload.TYPE,
                AnchorVisualizationRefreshPayload.CODEC, (payload, context) -> context.queue(() -> {
                    refreshes.add(payload.owner());
                    AnchorScreen.refresh(payload.owner());
                }));
            // At x 200 the player is far beyond the distance of 32 from the anchor.
            game.run(() -> game.player.method_5814(200, 64, 0));
            game.place(ANCHOR.method_10069(1, 0, -1), Blocks.STORAGE_BLOCK.get());
            game.ticks(2);
            assertTrue(game.client.drawnTexts().contains("Held chunks: 3"));
            assertEquals(java.util.List.of(), refreshes);
            // Coming back near, and joining again near the unchanged anchor, each send a refresh.
            game.run(() -> game.player.method_5814(0, 64, 0));
            game.ticks(2);
            game.client.leave();
            game.client.join(game.server, game.player.method_5667());
            game.ticks(2);
            // Exactly two refreshes arrived, one for coming back near and one for joining again.
            assertEquals(java.util.List.of(anchor(game).owner(), anchor(game).owner()), refreshes);
        }
    }

    /**
     * A one-element array lets the anonymous block's random-tick override count into a static
     * field.
     */
    private static final int[] RANDOM_TICKS = new int[1];
    private static class_2248 counter;

    @Test
    void heldChunksWithNoPlayerNearGetRandomTicksWhenEnabled() {
        // The block is registered only on the first run; later runs reuse the static block.
        if (counter == null) {
            counter = class_7923.field_41175.register(class_2960.method_60655("solsatia_test", "counter"),
                new class_2248(class_4970.class_2251.method_9637().method_9640()) {
                    @Override
                    protected void method_9514(final class_2680 state, final class_3218 level, final class_2338 pos, final class_5819 random) {
                        RANDOM_TICKS[0]++;
                    }
                });
        }
        for (final boolean enabled : new boolean[] {true, false}) {
            RANDOM_TICKS[0] = 0;
            try (Game game = network(Blocks.CREATIVE_CONTROLLER.get(), 8, enabled, 32)) {
                // With the player far off, the held chunk has no player near, so only the anchor's
                // setting can give it random ticks.
                game.run(() -> game.player.method_5814(1000, 64, 1000));
                game.run(() -> game.level().method_8450().set(class_1928.field_19399, 4096));
                game.place(ANCHOR.method_10069(0, 1, 0), counter);
                game.ticks(10);
                // The count must be above 0 with the setting on and stay 0 with it off.
                assertEquals(enabled, RANDOM_TICKS[0] > 0, "random ticks: " + RANDOM_TICKS[0]);
            }
        }
    }
}
