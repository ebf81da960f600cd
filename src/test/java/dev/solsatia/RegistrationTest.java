/*
 * Checks that the mod's content is registered, listed in the creative tab in a fixed order, and
 * that its data and network payloads survive encoding. The first test compares registry key sets
 * and the tab's items. It then round-trips a tool stack through save and parse, and through
 * syncing the held item to the client. The second test encodes each payload with its codec and
 * decodes it back, requiring equality and no leftover bytes, then sends settings to the player and
 * checks the client applies them.
 */
package dev.solsatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;
import com.refinedmods.refinedstorage.common.content.DataComponents;
import com.refinedmods.refinedstorage.common.support.resource.ItemResource;

import dev.solsatia.content.AdvancedComponents;
import dev.solsatia.content.AdvancedContent;
import dev.solsatia.feature.anchor.AnchorVisualizationRefreshPayload;
import dev.solsatia.feature.mining.MiningArcPayload;
import dev.solsatia.feature.mining.MiningBalance;
import dev.solsatia.feature.mining.MiningConfigurationPayload;
import dev.solsatia.feature.mining.MiningConnectionPayload;
import dev.solsatia.feature.mining.MiningContent;
import dev.solsatia.feature.mining.MiningMode;
import dev.solsatia.feature.mining.MiningSelectionPayload;
import dev.solsatia.feature.mining.MiningSettingsPayload;
import dev.solsatia.config.MiningSettings;
import dev.solsatia.network.InfiniteResourcesPayload;
import dev.solsatia.test.Game;
import dev.solsatia.test.KnotExtension;

import dev.architectury.networking.NetworkManager;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

@ExtendWith(KnotExtension.class)
class RegistrationTest {
    @Test
    void contentIsRegisteredListedAndItsComponentsTravelWithTheStack() {
        try (Game game = new Game()) {
            // containsAll only requires these ids, so other entries may also exist in each of the
            // four registries.
            assertTrue(class_7923.field_41175.method_10235().containsAll(List.of(SolsaTia.id("network_anchor"),
                SolsaTia.id("infinite_item_storage_block"), SolsaTia.id("infinite_fluid_storage_block"))));
            assertTrue(class_7923.field_41181.method_10235().containsAll(List.of(SolsaTia.id("network_anchor"),
                SolsaTia.id("infinite_storage_block"))));
            assertTrue(class_7923.field_41187.method_10235().containsAll(List.of(SolsaTia.id("mining_card"),
                SolsaTia.id("terminal_card"), SolsaTia.id("network_anchor"))));
            assertTrue(class_7923.field_49658.method_10235().containsAll(List.of(SolsaTia.id("cell_definition"),
                SolsaTia.id("mining_mode"), SolsaTia.id("mining_vein"))));
            // Each tab entry becomes its item id path plus "+energy" when energy is above 0 and
            // "=id" when it has a definition, e.g. "network_terminal+energy" for a charged
            // terminal.
            final List<String> tab = game.on(() -> AdvancedContent.TAB.get().displayItems(game.server.method_30611())
                .stream().map(stack -> class_7923.field_41178.method_10221(stack.method_7909()).method_12832()
                    + (stack.method_57825(DataComponents.INSTANCE.getEnergy(), 0L) > 0 ? "+energy" : "")
                    + (stack.method_57824(AdvancedComponents.CELL_DEFINITION.get()) == null ? ""
                    : "=" + stack.method_57824(AdvancedComponents.CELL_DEFINITION.get()))).toList());
            // The list is compared exactly, so both order and count of tab entries matter; the
            // definition entries come from the test data pack.
            assertEquals(List.of("network_terminal", "network_terminal+energy", "network_mining_tool", "network_mining_tool+energy", "network_anchor",
                "infinite_item_storage_block=solsatia_test:dirt", "infinite_fluid_storage_block=solsatia_test:water"), tab);

            final class_1799 stack = new class_1799(MiningContent.ITEM.get());
            stack.method_57379(AdvancedComponents.MINING_MODE.get(), MiningMode.FAST);
            stack.method_57379(AdvancedComponents.MINING_VEIN.get(), false);
            stack.method_57379(AdvancedComponents.CELL_DEFINITION.get(), SolsaTia.id("some_definition"));
            // The stack is saved to a tag and parsed back with server registries; method_7973 then
            // compares the item and its components.
            final class_1799 loaded = class_1799.method_57360(game.server.method_30611(), stack.method_57358(game.server.method_30611()));
            assertTrue(class_1799.method_7973(stack, loaded));
            game.hold(0, stack);
            // The client's copy of the held stack must carry the same components.
            assertTrue(class_1799.method_7973(stack, game.client.call(() -> game.client.field_1724.method_6047())));
        }
    }

    @Test
    void everyPayloadTypeCrossesAsBytesAndReachesItsReceiver() {
        try (Game game = new Game()) {
            final SlotReference slot = game.on(() -> com.refinedmods.refinedstorage.common.api.RefinedStorageApi.INSTANCE
                .createInventorySlotReference(game.player, class_1268.field_5808));
            // Each payload type is round-tripped once, with non-default values such as false flags
            // and a negative coordinate, so fields that are dropped or mixed up show as
            // inequality.
            roundTrip(game, MiningSettingsPayload.CODEC, new MiningSettingsPayload(new MiningSettings(7, 6, 5, 4, false)));
            roundTrip(game, MiningConnectionPayload.CODEC, new MiningConnectionPayload(true, false));
            roundTrip(game, MiningArcPayload.CODEC, new MiningArcPayload(new class_2338(1, 2, 3), new class_2338(-4, 5, 6)));
            roundTrip(game, MiningConfigurationPayload.CODEC, new MiningConfigurationPayload(true));
            roundTrip(game, MiningSelectionPayload.CODEC, new MiningSelectionPayload(slot, SolsaTia.id("area"), "3"));
            roundTrip(game, AnchorVisualizationRefreshPayload.CODEC, new AnchorVisualizationRefreshPayload(UUID.randomUUID()));
            roundTrip(game, InfiniteResourcesPayload.CODEC, new InfiniteResourcesPayload(3,
                Set.of(new ItemResource(class_1802.field_8831), new ItemResource(class_1802.field_20391))));
            final MiningSettings sent = new MiningSettings(9, 8, 7, 6, false);
            // The settings are sent to the player, and after one client tick
            // MiningBalance.settings on the client must equal them.
            game.run(() -> NetworkManager.sendToPlayer(game.player, new MiningSettingsPayload(sent)));
            game.client.runTicks(1);
            assertEquals(sent, game.client.call(MiningBalance::settings));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_8710> void roundTrip(final Game game, final class_9139<class_9129, T> codec, final T payload) {
        final class_9129 out = new class_9129(new class_2540(), game.server.method_30611());
        codec.encode(out, payload);
        final class_9129 in = new class_9129(new class_2540(out.toByteArray()), game.server.method_30611());
        assertEquals(payload, codec.decode(in));
        assertEquals(0, in.readableBytes());
    }
}
