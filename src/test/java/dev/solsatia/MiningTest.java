/*
 * Tests for the network mining tool, each on a fresh Game made before it and closed after, with
 * the mod config reset to its default. Helpers build a tool holding a given amount of energy and a
 * 5×5 wall on the x = 3 plane. They also count air in that square after a break, and set up a
 * small network of creative controller, network receiver and storage block with a network card
 * bound to the receiver. The tests cover the card menu, area breaking and what it skips, energy
 * paid per mode, vein mining limits and arcs, and where drops go. They also cover the V-key
 * configuration screen, the HUD line, the radial menu, and MiningBalance's cost and speed formulas
 * checked directly with numbers.
 */
package dev.solsatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.refinedmods.refinedstorage.api.core.Action;
import com.refinedmods.refinedstorage.api.network.Network;
import com.refinedmods.refinedstorage.api.network.storage.StorageNetworkComponent;
import com.refinedmods.refinedstorage.api.storage.Actor;
import com.refinedmods.refinedstorage.common.content.Blocks;
import com.refinedmods.refinedstorage.common.content.DataComponents;
import com.refinedmods.refinedstorage.common.content.Items;
import com.refinedmods.refinedstorage.common.support.network.AbstractBaseNetworkNodeContainerBlockEntity;
import com.refinedmods.refinedstorage.common.support.resource.ItemResource;

import dev.solsatia.client.radial.slice.SliceRadialScreen;
import dev.solsatia.config.MiningSettings;
import dev.solsatia.config.SolsaTiaConfig;
import dev.solsatia.feature.connection.NetworkCardMenu;
import dev.solsatia.feature.connection.NetworkCardSlot;
import dev.solsatia.feature.mining.MiningBalance;
import dev.solsatia.feature.mining.MiningCardMenu;
import dev.solsatia.feature.mining.MiningConfigurationMenu;
import dev.solsatia.feature.mining.MiningContent;
import dev.solsatia.feature.mining.MiningItem;
import dev.solsatia.feature.mining.MiningMode;
import dev.solsatia.feature.mining.MiningNetworking;
import dev.solsatia.feature.mining.MiningSelectionPayload;
import dev.solsatia.feature.mining.client.MiningCardScreen;
import dev.solsatia.feature.mining.client.MiningConfigurationScreen;
import dev.solsatia.feature.mining.client.MiningRadialMenu;
import dev.solsatia.feature.mining.module.ToolModules;
import dev.solsatia.test.Game;
import dev.solsatia.test.KnotExtension;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.lwjgl.glfw.GLFW;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_4208;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

@ExtendWith(KnotExtension.class)
class MiningTest {
    /**
     * removed() counts the square within ±2 of CENTER on y and z, all at x = 3.
     */
    private static final class_2338 CENTER = new class_2338(3, 64, 0);
    /**
     * network() puts the creative controller at z − 1 and the storage block at z − 2 next to the
     * receiver, three blocks in a row.
     */
    private static final class_2338 RECEIVER = new class_2338(-3, 64, 1);
    /**
     * Replaced before each test and closed after it, so no world state carries between tests.
     */
    private Game game;

    @BeforeEach
    void start() {
        game = new Game();
    }

    @AfterEach
    void stop() {
        game.close();
        // Resets the global config, since the vein test loads custom mining settings that would
        // otherwise stay for later tests.
        SolsaTiaConfig.load(() -> SolsaTiaConfig.DEFAULT);
    }

    /**
     * A fresh tool with its energy component set straight to the given FE, bypassing the charging
     * path checked in the energy test.
     */
    private static class_1799 tool(final long energy) {
        final class_1799 stack = new class_1799(MiningContent.ITEM.get());
        stack.method_57379(DataComponents.INSTANCE.getEnergy(), energy);
        return stack;
    }

    /**
     * Reads the main-hand stack on the server thread; energy and settings are checked on this
     * stack, not on the local stack passed to hold.
     */
    private class_1799 held() {
        return game.on(() -> game.player.method_6047());
    }

    private class_2248 at(final class_2338 pos) {
        return game.on(() -> game.level().method_8320(pos).method_26204());
    }

    /** A 5×5 wall on the x = 3 plane around the centre, broken from its west face. */
    private void wall(final class_2248 block) {
        // 25 positions from −2 to 2 on y and z; calling it again refills whatever an earlier break
        // cleared.
        for (int y = -2; y <= 2; y++) {
            for (int z = -2; z <= 2; z++) {
                game.place(CENTER.method_10069(0, y, z), block);
            }
        }
    }

    private void breakCenter() {
        game.client.startBreaking(CENTER, class_2350.field_11039);
        // Six ticks give the break time to finish before the square is counted.
        game.ticks(6);
    }

    /**
     * Counts air only in the 5×5 square, so blocks taken outside this plane, such as along a vein
     * on x, are not counted here.
     */
    private int removed() {
        return game.on(() -> {
            int count = 0;
            for (final class_2338 pos : class_2338.method_10097(CENTER.method_10069(0, -2, -2), CENTER.method_10069(0, 2, 2))) {
                count += game.level().method_8320(pos).method_26215() ? 1 : 0;
            }
            return count;
        });
    }

    private Network network() {
        game.place(RECEIVER.method_10069(0, 0, -1), Blocks.CREATIVE_CONTROLLER.get());
        game.place(RECEIVER, Blocks.NETWORK_RECEIVER.get());
        game.place(RECEIVER.method_10069(0, 0, -2), Blocks.STORAGE_BLOCK.get());
        // Two ticks let the network form before the receiver's node is asked for it.
        game.ticks(2);
        return game.on(() -> ((AbstractBaseNetworkNodeContainerBlockEntity<?>) game.level().method_8321(RECEIVER))
            .getNetworkNode().getNetwork());
    }

    /**
     * A card bound to RECEIVER in the current dimension, used both as the expected result of
     * binding by use and to put into tools.
     */
    private class_1799 card() {
        final class_1799 card = new class_1799(Items.INSTANCE.getNetworkCard());
        card.method_57379(DataComponents.INSTANCE.getNetworkLocation(),
            class_4208.method_20419(game.level().method_27983(), RECEIVER));
        return card;
    }

    /**
     * Sets the card as a one-element list in a component of the tool and returns that same tool
     * stack.
     */
    private static class_1799 withCard(final class_1799 tool, final class_1799 card) {
        tool.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(card)));
        return tool;
    }

    @Test
    void usingTheToolWithoutACardOpensTheCardMenu() {
        network();
        // The player binds a card by using it on the receiver.
        game.hold(0, new class_1799(Items.INSTANCE.getNetworkCard()));
        game.client.useItemOn(class_1268.field_5808, RECEIVER, class_2350.field_11036);
        game.ticks(1);
        // The card, now bound by the use above, is copied to slot 5 so the tool can take slot 0.
        game.hold(5, held());
        game.hold(0, tool(1000));
        // With no card in the tool, using it opens the card screen and menu instead of acting.
        game.client.useItem(class_1268.field_5808);
        game.ticks(2);
        assertInstanceOf(MiningCardScreen.class, game.client.screen());
        assertInstanceOf(MiningCardMenu.class, game.player.field_7512);
        // These two clicks move the bound card from menu slot 5 into the tool's card slot.
        game.client.clickMenuSlot(5, 0, class_1713.field_7790);
        game.client.clickMenuSlot(NetworkCardMenu.CARD_SLOT, 0, class_1713.field_7790);
        game.ticks(1);
        // The card stored in the tool must equal a freshly bound one, so binding by use and card()
        // record the same location.
        assertTrue(class_1799.method_7973(card(), NetworkCardSlot.card(held())));
        // Holding something else closes the card menu on both server and client.
        game.hold(0, new class_1799(class_1802.field_8831));
        game.ticks(1);
        assertFalse(game.player.field_7512 instanceof MiningCardMenu);
        assertNull(game.client.screen());
    }

    @Test
    void theAreaBreaksTheSquareOnTheFacePlaneAndSkipsWhatItMayNot() {
        final class_1799 tool = tool(100_000);
        // Radius 1 makes the area a 3×3 square on the face plane.
        MiningItem.setRadius(tool, 1);
        game.hold(0, tool);
        wall(class_2246.field_10566);
        // Bedrock above the centre, water at z + 1 and a storage block at (−1, −1) are the three
        // squares the area must skip.
        game.place(CENTER.method_10069(0, 1, 0), class_2246.field_9987);
        game.place(CENTER.method_10069(0, 0, 1), class_2246.field_10382);
        game.place(CENTER.method_10069(0, -1, -1), Blocks.STORAGE_BLOCK.get());
        breakCenter();
        // Nine in the square less the bedrock, the water and the block entity: six, each at 4 × 20 = 80 FE.
        assertEquals(6, removed());
        // 100,000 − 6 × 80 = 99,520 FE left.
        assertEquals(100_000 - 6 * 80, MiningItem.energy(held()));
        // y + 2 lies outside a radius-1 square, so it stays.
        assertEquals(class_2246.field_10566, at(CENTER.method_10069(0, 2, 0)));
        // Radius 2 would cover all 25, but a creative player clears only the centre: removed() is
        // 1.
        game.run(() -> MiningItem.setRadius(game.player.method_6047(), 2));
        game.run(() -> game.player.setCreative(true));
        wall(class_2246.field_10566);
        breakCenter();
        assertEquals(1, removed());
    }

    @Test
    void energyPaysForEachBlockByModeAndStopsTheAreaWhenShort() {
        final class_1799 charged = tool(0);
        // A single receive of 1,000,000 is accepted only up to 2,000 FE, so stored energy plus the
        // accepted amount is 2,000.
        assertEquals(2_000, MiningItem.energy(charged) + ((MiningItem) charged.method_7909()).createEnergyStorage(charged)
            .receive(1_000_000, Action.EXECUTE));
        // A tool made at capacity holds 400,000 FE.
        assertEquals(400_000, MiningItem.energy(((MiningItem) charged.method_7909()).createAtEnergyCapacity()));
        // Three blocks of 80: the centre, then the two nearest (below, then north); the rest stop.
        final class_1799 tool = tool(3 * 80);
        MiningItem.setRadius(tool, 1);
        game.hold(0, tool);
        wall(class_2246.field_10566);
        breakCenter();
        assertEquals(3, removed());
        // The centre and these two positions are the three cleared, matching the order in the
        // comment above.
        assertEquals(class_2246.field_10124, at(CENTER.method_10069(0, -1, 0)));
        assertEquals(class_2246.field_10124, at(CENTER.method_10069(0, 0, -1)));
        // 3 × 80 − 3 × 80 leaves exactly 0 FE.
        assertEquals(0, MiningItem.energy(held()));
        // Empty, the tool digs at speed 0; a creative player breaks at once and is told.
        game.run(() -> game.player.setCreative(true));
        wall(class_2246.field_10566);
        breakCenter();
        assertEquals(0, removed());
        // The creative break with an empty tool removes nothing, and the player gets this action
        // bar message.
        assertEquals("Not enough energy", game.player.actionBar().getString());
        game.run(() -> game.player.setCreative(false));
        game.run(() -> {
            // In OFF mode, even with 50,000 FE, six ticks of breaking remove nothing.
            MiningItem.setMode(game.player.method_6047(), MiningMode.OFF);
            game.player.method_6047().method_57379(DataComponents.INSTANCE.getEnergy(), 50_000L);
        });
        breakCenter();
        assertEquals(0, removed());
        game.run(() -> MiningItem.setMode(game.player.method_6047(), MiningMode.FAST));
        // One tick lets the switch to FAST take effect before the next break.
        game.ticks(1);
        breakCenter();
        // FAST clears all nine of the radius-1 square at 4 × 128 = 512 FE each: 50,000 − 4,608 =
        // 45,392.
        assertEquals(50_000 - 9 * 4 * 128, MiningItem.energy(held()));
        // 30 FE of the 80 FE a normal stone block costs: 20 × 30 / 80.
        final class_1799 weak = tool(30);
        assertEquals(7.5F, weak.method_7924(class_2246.field_10340.method_9564()));
    }

    @Test
    void veinMiningFollowsTheSameOreUpToTheLimitAndShowsArcs() {
        final class_1799 tool = tool(100_000);
        MiningItem.setVeinMining(tool, true);
        game.hold(0, tool);
        // Settings with vein mining enabled; with them the vein stops after the centre and two
        // more blocks.
        SolsaTiaConfig.load(() -> new SolsaTiaConfig(16, 1, 256, true, 64, new MiningSettings(400_000, 2_000, 4, 2, true)));
        // Five ore blocks in a row from CENTER along +x, plus a different block above the centre
        // that the vein must not take.
        for (int x = 0; x < 5; x++) {
            game.place(CENTER.method_10069(x, 0, 0), class_2246.field_10212);
        }
        game.place(CENTER.method_10069(0, 1, 0), class_2246.field_10418);
        breakCenter();
        assertEquals(class_2246.field_10124, at(CENTER.method_10069(2, 0, 0)));
        assertEquals(class_2246.field_10212, at(CENTER.method_10069(3, 0, 0)));
        assertEquals(class_2246.field_10418, at(CENTER.method_10069(0, 1, 0)));
        // The centre costs 80, and each extra block is charged by veinCost with third argument 1
        // and 2.
        assertEquals(100_000 - 80 - MiningBalance.veinCost(MiningMode.NORMAL, 3, 1) - MiningBalance.veinCost(MiningMode.NORMAL, 3, 2),
            MiningItem.energy(held()));
        // Non-empty client particles show the arcs drawn along the vein.
        assertFalse(game.client.call(() -> game.client.field_1687.particles().isEmpty()));
        // The same settings with the last flag false turn vein mining off: breaking x + 3 leaves x
        // + 4, and the vein toggle is refused.
        SolsaTiaConfig.load(() -> new SolsaTiaConfig(16, 1, 256, true, 64, new MiningSettings(400_000, 2_000, 4, 2, false)));
        breakCenterOf(CENTER.method_10069(3, 0, 0));
        assertEquals(class_2246.field_10212, at(CENTER.method_10069(4, 0, 0)));
        assertFalse(game.on(() -> MiningItem.modules(game.player.method_6047()).select(SolsaTia.id("vein"), "toggle")));
    }

    /**
     * breakCenter for any position: the same face and the same six ticks.
     */
    private void breakCenterOf(final class_2338 pos) {
        game.client.startBreaking(pos, class_2350.field_11039);
        game.ticks(6);
    }

    @Test
    void dropsGoIntoTheCardNetworkThenTheInventoryThenTheWorld() {
        final Network network = network();
        // With a card bound to the live network, the single drop goes into network storage, so the
        // stored count of that item is 1.
        game.hold(0, withCard(tool(100_000), card()));
        game.place(CENTER, class_2246.field_10566);
        breakCenter();
        assertEquals(1, game.on(() -> network.getComponent(StorageNetworkComponent.class).getAll().stream()
            .filter(amount -> amount.resource().equals(new ItemResource(class_1802.field_8831))).mapToLong(a -> a.amount()).sum()));
        // 10,000 of another item are put into the network storage before the next break, and its
        // drop must then land in one of the player's 36 inventory slots.
        game.run(() -> network.getComponent(StorageNetworkComponent.class)
            .insert(new ItemResource(class_1802.field_20391), 10_000, Action.EXECUTE, Actor.EMPTY));
        game.place(CENTER, class_2246.field_10566);
        breakCenter();
        assertTrue(game.on(() -> java.util.stream.IntStream.range(0, 36)
            .anyMatch(slot -> game.player.method_31548().method_5438(slot).method_31574(class_1802.field_8831))));
        // A tool without a card leaves its drop in the world as an item entity.
        game.hold(0, tool(100_000));
        game.place(CENTER, class_2246.field_10566);
        breakCenter();
        assertTrue(game.on(() -> game.level().entities().stream().anyMatch(entity -> entity instanceof class_1542)));
    }

    @Test
    void pressingVOpensTheConfigurationAndItsOptionsApplyToTheHeldTool() {
        game.hold(0, tool(1000));
        // V opens the configuration screen on the client and its menu on the server.
        game.client.pressKey(GLFW.GLFW_KEY_V);
        game.ticks(2);
        assertInstanceOf(MiningConfigurationScreen.class, game.client.screen());
        assertInstanceOf(MiningConfigurationMenu.class, game.player.field_7512);
        // Buttons are found by label: "5×5" sets radius 2, and "Fast" sets FAST.
        assertTrue(game.client.clickButton("Area"));
        assertTrue(game.client.clickButton("5×5"));
        game.ticks(2);
        assertEquals(2, MiningItem.radius(held()));
        assertTrue(game.client.clickButton("Speed"));
        assertTrue(game.client.clickButton("Fast"));
        game.ticks(2);
        assertEquals(MiningMode.FAST, MiningItem.mode(held()));
        final var reference = game.on(() -> com.refinedmods.refinedstorage.common.api.RefinedStorageApi.INSTANCE
            .createInventorySlotReference(game.player, class_1268.field_5808));
        // A payload with an option the area module lacks, or with an unknown module id, is
        // refused, and the radius stays 2.
        assertFalse(game.on(() -> MiningNetworking.select(game.player, new MiningSelectionPayload(reference, SolsaTia.id("area"), "7"))));
        assertFalse(game.on(() -> MiningNetworking.select(game.player, new MiningSelectionPayload(reference, SolsaTia.id("nope"), "1"))));
        assertEquals(2, MiningItem.radius(held()));
    }

    @Test
    void theHudShowsTheToolStateAndTheToolStaysRaised() {
        game.hold(0, tool(1000));
        game.ticks(1);
        // The HUD line lists mode, area, vein, energy and link state; with no card the state is
        // Offline.
        assertTrue(game.client.drawnTexts().contains("Normal | 1×1 | Vein off | 1000 FE | Offline"), game.client.drawnTexts().toString());
        network();
        game.hold(0, withCard(tool(1000), card()));
        game.ticks(10);
        // Ten ticks after a card bound to the live network is held, the state reads Connected.
        assertTrue(game.client.drawnTexts().contains("Normal | 1×1 | Vein off | 1000 FE | Connected"), game.client.drawnTexts().toString());
        game.run(() -> game.level().method_8650(RECEIVER, false));
        game.ticks(10);
        // Once the receiver's position is cleared, the same card reads Unavailable.
        assertTrue(game.client.drawnTexts().contains("Normal | 1×1 | Vein off | 1000 FE | Unavailable"));
        game.client.attackAir();
        game.run(() -> game.player.method_6047().method_57379(DataComponents.INSTANCE.getEnergy(), 999L));
        game.ticks(3);
        // After a swing at air and an energy change on the held stack, the hand height stays 1.0.
        assertEquals(1.0F, game.client.call(() -> game.client.itemInHandRenderer.mainHandHeight()));
    }

    @Test
    void theRadialMenuSelectsOptionsAndClosesWithTheHotbarSlot() {
        game.hold(0, tool(1000));
        game.client.run(() -> MiningRadialMenu.open(class_1268.field_5808));
        game.ticks(1);
        assertInstanceOf(SliceRadialScreen.class, game.client.screen());
        // The "3×3" label is found in the last drawn frame, and the click lands 15 pixels above it
        // to hit its slice.
        final var label = game.client.lastFrame().drawn().stream().filter(d -> "3×3".equals(d.text())).findFirst().orElseThrow();
        assertTrue(game.client.clickAt(label.x(), label.y() - 15, 0));
        game.ticks(2);
        assertEquals(1, MiningItem.radius(held()));
        // Switching the hotbar slot closes the radial screen.
        game.client.selectHotbarSlot(1);
        game.ticks(1);
        assertNull(game.client.screen());
    }

    @Test
    void theCostSpeedAndSelectionRules() {
        // Cost examples: 80 at hardness 1.5, 40 even at hardness 0, and 0 when OFF.
        assertEquals(80, MiningBalance.cost(MiningMode.NORMAL, 1.5F));
        assertEquals(40, MiningBalance.cost(MiningMode.NORMAL, 0F));
        assertEquals(0, MiningBalance.cost(MiningMode.OFF, 1F));
        // veinCost gives 320 for NORMAL with third argument 4, and still charges 1 when OFF.
        assertEquals(320, MiningBalance.veinCost(MiningMode.NORMAL, 1F, 4));
        assertEquals(1, MiningBalance.veinCost(MiningMode.OFF, 1F, 0));
        // Speed examples: 10 for NORMAL with 40 of 80 FE, 128 for FAST with 80 of 80, and 0 for
        // SLOW with no energy.
        assertEquals(10F, MiningBalance.speed(MiningMode.NORMAL, 40, 80));
        assertEquals(128F, MiningBalance.speed(MiningMode.FAST, 80, 80));
        assertEquals(0F, MiningBalance.speed(MiningMode.SLOW, 0, 80));
        final class_1799 tool = tool(0);
        // Selection is checked per module: the speed module refuses "vein" but takes "slow", and
        // the vein module's "toggle" turns vein mining on.
        assertFalse(MiningItem.modules(tool).select(ToolModules.SPEED.id(), "vein"));
        assertTrue(MiningItem.modules(tool).select(ToolModules.SPEED.id(), "slow"));
        assertEquals(MiningMode.SLOW, MiningItem.mode(tool));
        assertTrue(MiningItem.modules(tool).select(ToolModules.VEIN.id(), "toggle"));
        assertTrue(MiningItem.veinMining(tool));
    }
}
