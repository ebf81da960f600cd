/*
 * Checks that a game started through KnotExtension carries the mod: four of its ids sit under
 * class_7923.field_41178, its mining configuration id sits under class_7923.field_41187, its
 * mining settings payload is known for the server-to-client side, and its accessor mixin answers
 * on a block state. A Game is then ticked and closed, checking the server's method_3780 count and
 * that the client's player matches the one that joined.
 */
package dev.solsatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.networking.NetworkManager;
import dev.solsatia.mixin.MiningBlockStateAccessor;
import dev.solsatia.test.Game;
import dev.solsatia.test.KnotExtension;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import net.minecraft.class_2246;
import net.minecraft.class_7923;

@ExtendWith(KnotExtension.class)
class StartTest {
    @Test
    void theLoaderStartsTheModAndTheGameRuns() {
        // containsAll passes only when each of the four ids is present; other ids and their order
        // do not matter.
        assertTrue(class_7923.field_41178.method_10235().containsAll(java.util.List.of(SolsaTia.id("network_mining_tool"),
            SolsaTia.id("network_terminal"), SolsaTia.id("network_anchor"), SolsaTia.id("infinite_item_storage_block"))));
        assertTrue(class_7923.field_41187.method_10235().contains(SolsaTia.id("mining_configuration")));
        assertTrue(NetworkManager.payloadTypes(NetworkManager.Side.S2C).toString().contains("solsatia:mining_settings"));
        // The accessor mixin was applied to the game's block state class.
        assertEquals(1.5F, ((MiningBlockStateAccessor) class_2246.field_10340.method_9564()).solsatia$rawDestroySpeed());
        // try-with-resources closes the Game, stopping client and server, even when an assertion
        // inside fails.
        try (Game game = new Game()) {
            game.ticks(5);
            // The Game constructor ticks once and ticks(5) adds five, giving 6.
            assertEquals(6, game.server.method_3780());
            assertEquals(game.player.method_5667(), game.client.field_1724.method_5667());
        }
    }
}
