/*
 * Tests for the infinite storage block, whose cell definition id travels on the stack as the
 * CELL_DEFINITION component and is read back by id(). Most tests call network(), which builds a
 * Game with a creative controller and places the given stack on it so the new block sits at BLOCK.
 * Server-side code runs through game.on/game.run and client-side code through
 * game.client.call/run. The tests cover the creative tab names and red-marked tooltips of unknown
 * stacks, the unlimited supply the block gives to the network storage, and keeping the definition
 * through pick-block, save/load and breaking. They also cover the menu's fill percentage and its
 * BUILD permission checks, the rule that a definition must match the block's kind, and a data-pack
 * definition with a bad resource id stopping server start.
 */
package dev.solsatia;

import static dev.solsatia.feature.disk.DiskResourceKind.*;
import static dev.solsatia.feature.disk.InfiniteStorageBlockContent.stack;
import static org.junit.jupiter.api.Assertions.*;

import com.refinedmods.refinedstorage.api.core.Action;
import com.refinedmods.refinedstorage.api.network.security.SecurityNetworkComponent;
import com.refinedmods.refinedstorage.api.network.storage.StorageNetworkComponent;
import com.refinedmods.refinedstorage.api.resource.ResourceAmount;
import com.refinedmods.refinedstorage.api.storage.Actor;
import com.refinedmods.refinedstorage.common.content.Blocks;
import com.refinedmods.refinedstorage.common.security.BuiltinPermission;
import com.refinedmods.refinedstorage.common.storage.storageblock.StorageBlockContainerMenu;
import com.refinedmods.refinedstorage.common.support.resource.ItemResource;

import dev.solsatia.content.*;
import dev.solsatia.feature.disk.*;
import dev.solsatia.network.InfiniteResourceMenu;
import dev.solsatia.test.Game;
import dev.solsatia.test.KnotExtension;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

@ExtendWith(KnotExtension.class)
class InfiniteStorageTest {
    /**
     * The face used by network() puts the new block at BLOCK, one above CONTROLLER, so these two
     * positions must stay one apart on y.
     */
    private static final class_2338 CONTROLLER = new class_2338(0, 64, 3), BLOCK = new class_2338(0, 65, 3);
    /**
     * DIRT and WATER are definitions in the test data namespace; UNKNOWN is a mod id that no
     * definition uses, so it resolves to nothing.
     */
    private static final class_2960 DIRT = class_2960.method_60655("solsatia_test", "dirt"),
        WATER = class_2960.method_60655("solsatia_test", "water"), UNKNOWN = SolsaTia.id("nothing");
    /**
     * NAME is a format string: formatting it with "dirt" gives "Infinite block.minecraft.dirt
     * Storage Block", the exact text the tab and block names are compared with.
     */
    private static final String UNKNOWN_NAME = "Unknown Infinite Storage Block", NAME = "Infinite block.minecraft.%s Storage Block";

    /**
     * Returns null when the stack carries no definition, which the tooltip check below turns into
     * "—".
     */
    private static class_2960 id(class_1799 stack) {
        return stack.method_57824(AdvancedComponents.CELL_DEFINITION.get());
    }

    // A creative controller and the block the player places on it.
    private static Game network(class_1799 stack) {
        Game game = new Game();
        game.place(CONTROLLER, Blocks.CREATIVE_CONTROLLER.get());
        place(game, stack, class_2350.field_11036);
        return game;
    }

    /**
     * Uses the stack in slot 0 on the controller from the given face, then waits two ticks before
     * callers look up the new block entity.
     */
    private static void place(Game game, class_1799 stack, class_2350 face) {
        game.hold(0, stack);
        game.client.useItemOn(class_1268.field_5808, CONTROLLER, face);
        game.ticks(2);
    }

    /**
     * Reads the block entity on the server thread and casts it; a different block entity type at
     * pos throws ClassCastException.
     */
    private static InfiniteStorageBlockEntity block(Game game, class_2338 pos) {
        return game.on(() -> (InfiniteStorageBlockEntity) game.level().method_8321(pos));
    }

    @Test
    void theTabNamesABlockPerDefinitionAndUnknownStacksShowTheirId() {
        try (Game game = new Game()) {
            // The tab also holds stacks without a definition; the filter drops them, and the
            // remaining names must come in dirt-then-water order.
            assertEquals(List.of(NAME.formatted("dirt"), NAME.formatted("water")),
                game.on(() -> AdvancedContent.TAB.get().displayItems(game.server.method_30611()).stream()
                    .filter(s -> id(s) != null).map(s -> s.method_7964().getString()).toList()));
            // Three stacks that must all show as unknown: an id with no definition, the water
            // definition on the item-kind block, and a fluid block stack with no id at all.
            for (class_1799 stack : List.of(stack(UNKNOWN, ITEM), stack(WATER, ITEM),
                new class_1799(InfiniteStorageBlockContent.FLUID.get()))) {
                var lines = new ArrayList<class_2561>();
                game.client.run(() -> {
                    lines.add(stack.method_7964());
                    stack.method_7909().method_7851(stack, class_1792.class_9635.field_51353, lines, class_1836.field_41070);
                });
                assertEquals(List.of(UNKNOWN_NAME, "Unknown cell definition: " + (id(stack) == null ? "—" : id(stack))),
                    lines.stream().map(class_2561::getString).toList());
                // The tooltip line must carry exactly this one formatting and nothing else.
                assertEquals(List.of(class_124.field_1061), ((class_5250) lines.get(1)).formatting());
            }
        }
    }

    @Test
    void aPlacedBlockSuppliesItsResourceWithoutEnd() {
        var dirt = new ItemResource(class_1802.field_8831);
        try (Game game = network(stack(DIRT, ITEM))) {
            var storage = game.on(() -> block(game, BLOCK).node().getNetwork().getComponent(StorageNetworkComponent.class));
            // A single entry with amount Long.MAX_VALUE is how the network sees the unlimited
            // supply.
            assertEquals(List.of(new ResourceAmount(dirt, Long.MAX_VALUE)), game.on(storage::getAll));
            // Three extractions of 2^40 each all return the full amount, so the supply does not
            // run down as it is drawn.
            for (int i = 0; i < 3; i++) {
                assertEquals(1L << 40, game.on(() -> storage.extract(dirt, 1L << 40, Action.EXECUTE, Actor.EMPTY)));
            }
            // Used on a second face, the unknown-definition stack lands at CONTROLLER + (1, 0, 0)
            // and gives the network no storage at all.
            place(game, stack(UNKNOWN, ITEM), class_2350.field_11034);
            assertEquals(List.of(), game.on(() -> block(game, CONTROLLER.method_10069(1, 0, 0)).node().getStorages()));
            // Replacing the dirt block with a fluid block that has no definition leaves the
            // network storage empty, so the old block's supply goes with it.
            game.place(BLOCK, InfiniteStorageBlockContent.FLUID_BLOCK.get());
            assertEquals(List.of(), game.on(storage::getAll));
        }
    }

    @Test
    void pickingBreakingAndSavingKeepTheDefinition() {
        try (Game game = network(stack(DIRT, ITEM))) {
            var state = game.on(() -> game.level().method_8320(BLOCK));
            // Pick-block runs on the client, against its copy of the block entity.
            assertEquals(DIRT, game.client.call(() -> id(state.method_26204().method_9574(game.client.field_1687, BLOCK, state))));
            var registries = game.server.method_30611();
            // A fresh entity at the same position, loaded from the placed block's saved data, must
            // rebuild the same unlimited storage at index 0.
            var loaded = game.on(() -> new InfiniteStorageBlockEntity(BLOCK, state));
            game.run(() -> loaded.load(block(game, BLOCK).method_38244(registries), registries));
            assertEquals(List.of(new ResourceAmount(new ItemResource(class_1802.field_8831), Long.MAX_VALUE)),
                game.on(() -> loaded.resolve(0).orElseThrow().getAll()));
            // A block saved without a definition loads without one.
            game.run(() -> {
                loaded.setDefinition(null);
                loaded.load(loaded.method_38244(registries), registries);
            });
            assertNull(game.on(loaded::definitionId));
            // Only the detached loaded entity lost its definition; the world's block still has
            // DIRT, and after 80 ticks of breaking exactly one item entity must drop carrying it.
            game.client.startBreaking(BLOCK, class_2350.field_11036);
            game.ticks(80);
            assertEquals(List.of(DIRT), game.on(() -> game.level().entities().stream()
                .filter(e -> e instanceof class_1542).map(e -> id(((class_1542) e).method_6983())).toList()));
        }
    }

    @Test
    void theMenuShowsFullAndIgnoresPlayersWhoCannotBuild() {
        try (Game game = network(stack(DIRT, ITEM))) {
            game.client.useItemOn(class_1268.field_5808, BLOCK, class_2350.field_11043);
            game.ticks(2);
            // With the block's own resource listed as infinite, the client shows the storage as
            // full.
            assertTrue(game.client.drawnTexts().contains("100%"));
            // Sent once per change: the client's copy stays until the server's set changes.
            game.client.run(() -> ((InfiniteResourceMenu) game.client.field_1724.field_7512).solsatia$setInfiniteResources(Set.of()));
            // The server has not changed its set, so nothing is resent and the client's emptied
            // copy shows 0%.
            game.ticks(3);
            assertTrue(game.client.drawnTexts().contains("0%"));
            var menu = game.on(() -> (StorageBlockContainerMenu) game.player.field_7512);
            // Changing the server-side set to a different resource makes it resend, and the client
            // shows 100% again.
            game.run(() -> ((InfiniteResourceMenu) menu).solsatia$setInfiniteResources(Set.of(new ItemResource(class_1802.field_20391))));
            game.ticks(2);
            assertTrue(game.client.drawnTexts().contains("100%"));

            // Filters by shift-click and by the carried stack, and the priority: ignored while BUILD is denied.
            game.hold(1, new class_1799(class_1802.field_8831));
            game.hold(2, new class_1799(class_1802.field_20391));
            game.client.clickMenuSlot(1, 0, class_1713.field_7790);
            // The denied pass runs first, so it must leave both filter slots empty and the
            // priority at 0; the allowed pass then repeats the same clicks and must fill both
            // slots and set the priority to 7.
            for (boolean allowed : new boolean[] {false, true}) {
                game.run(() -> block(game, BLOCK).node().getNetwork().getComponent(SecurityNetworkComponent.class)
                    .setAllowed(game.player.method_5667(), BuiltinPermission.BUILD, allowed));
                game.client.clickMenuSlot(2, 0, class_1713.field_7794);
                game.client.clickMenuSlot(37, 0, class_1713.field_7790);
                // The priority is set as a client property change on the server menu, keyed
                // refinedstorage:priority.
                game.run(() -> menu.receivePropertyChangeFromClient(class_2960.method_60655("refinedstorage", "priority"), 7));
                game.ticks(1);
                assertEquals(allowed ? List.of(true, true, 7) : List.of(false, false, 0), game.on(() -> List.of(
                    menu.getResourceContainer().get(0) != null, menu.getResourceContainer().get(1) != null,
                    block(game, BLOCK).node().getStorageConfiguration().getPriority())));
            }
        }
    }

    @Test
    void onlyAKnownDefinitionOfTheBlockKindGivesStorageAndName() {
        // A fluid-kind block placed from a stack carrying the item-kind DIRT definition.
        try (Game game = network(stack(DIRT, FLUID))) {
            var fluid = block(game, BLOCK);
            // Of DIRT, null and WATER, only WATER matches the fluid kind: only then does
            // resolve(0) give a storage and the block take the water name, while the other two
            // show UNKNOWN_NAME.
            for (class_2960 id : new class_2960[] {DIRT, null, WATER}) {
                game.run(() -> fluid.setDefinition(id));
                assertEquals(id == WATER, game.on(() -> fluid.resolve(0)).isPresent());
                assertEquals(id == WATER ? NAME.formatted("water") : UNKNOWN_NAME,
                    game.on(() -> fluid.method_5477().getString()));
            }
            // Without a session, only a client's level knows the definitions.
            CellDefinitions.endSession();
            // After endSession the server lookup is empty, the client's display lookup still finds
            // WATER, and once the client leaves it finds nothing either.
            assertTrue(CellDefinitions.serverDefinition(WATER).isEmpty());
            assertTrue(game.client.call(() -> CellDefinitions.displayDefinition(WATER)).isPresent());
            game.client.leave();
            assertTrue(game.client.call(() -> CellDefinitions.displayDefinition(WATER)).isEmpty());
        }
    }

    @Test
    void aDefinitionOfAnUnknownItemOrFluidStopsTheServerStart() throws Exception {
        // typo.json is written into the test data folder found through the class loader, so the
        // bad definition exists only during each pass.
        Path typo = Path.of(getClass().getClassLoader().getResource("data/solsatia_test/solsatia/cell_definition").toURI())
            .resolve("typo.json");
        for (String kind : new String[] {"item", "fluid"}) {
            // The same file is tried once with the item kind and once with the fluid kind, each
            // naming an unregistered resource id.
            Files.writeString(typo, "{\"kind\": \"" + kind + "\", \"resource\": \"minecraft:fether\"}");
            try {
                // Server start must fail with IllegalArgumentException whose message names the bad
                // id; the finally block deletes the file so the next pass and later tests start
                // clean.
                assertTrue(assertThrows(IllegalArgumentException.class, () -> MinecraftServer.start(false))
                    .getMessage().contains("minecraft:fether"));
            } finally {
                Files.delete(typo);
            }
        }
    }
}
