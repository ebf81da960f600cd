/*
 * Drives a terminal item through a running game. Setup builds one network from a controller
 * charged with 1000 energy and reached through the receiver at R, and a second network with a
 * creative controller beside the receiver at R2. Tests build terminals from the static helpers.
 * They cover opening the grid and what it costs the terminal, closing on each way of losing the
 * connection, the card menu, tooltips and binding, and the resolution and energy rules of
 * NetworkCardConnection and NetworkCardItemContext, which are checked directly inside g.run.
 */
package dev.solsatia;

import static com.refinedmods.refinedstorage.common.security.BuiltinPermission.*;
import static org.junit.jupiter.api.Assertions.*;

import com.refinedmods.refinedstorage.api.core.Action;
import com.refinedmods.refinedstorage.api.network.Network;
import com.refinedmods.refinedstorage.api.network.security.*;
import com.refinedmods.refinedstorage.api.network.storage.StorageNetworkComponent;
import com.refinedmods.refinedstorage.api.storage.Actor;
import com.refinedmods.refinedstorage.common.Platform;
import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReferenceFactory.InventorySlotReference;
import com.refinedmods.refinedstorage.common.content.*;
import com.refinedmods.refinedstorage.common.controller.ControllerBlockEntity;
import com.refinedmods.refinedstorage.common.grid.WirelessGridContainerMenu;
import com.refinedmods.refinedstorage.common.networking.NetworkReceiverBlockEntity;
import com.refinedmods.refinedstorage.common.support.resource.ItemResource;
import dev.solsatia.feature.connection.*;
import dev.solsatia.feature.terminal.*;
import dev.solsatia.feature.terminal.client.TerminalCardScreen;
import dev.solsatia.test.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(KnotExtension.class)
class TerminalTest {
    /**
     * C is the controller. R sits one step from it along x, which the tooltip test reads back as
     * 5, 64, 0. R2 sits five steps from C, with the creative controller one step beyond it, which
     * leaves three empty positions between the two receivers.
     */
    static final class_2338 C = new class_2338(4, 64, 0), R = C.method_10069(1, 0, 0), R2 = C.method_10069(5, 0, 0);
    /**
     * Rebuilt by start for every test, and again for every case after the first in
     * closesOnceTheConnectionIsLost.
     */
    Game g;
    ControllerBlockEntity ctl;

    @BeforeEach void start() {
        g = new Game();
        g.place(C, Blocks.CONTROLLER.get());
        g.place(R, Blocks.NETWORK_RECEIVER.get());
        g.place(C.method_10069(0, 0, 1), Blocks.STORAGE_BLOCK.get());
        g.place(R2.method_10069(1, 0, 0), Blocks.CREATIVE_CONTROLLER.get());
        g.place(R2, Blocks.NETWORK_RECEIVER.get());
        // Read through g.on so the level lookup runs as a server task and its result is handed
        // back.
        ctl = g.on(() -> (ControllerBlockEntity) g.level().method_8321(C));
        g.run(() -> ctl.getEnergyStorage().receive(1000, Action.EXECUTE));
        g.ticks(2);
    }

    /**
     * energyRequired lives on the shared Platform.INSTANCE config, and
     * connectionRulesAndSessionPin switches it off; restoring it here keeps a failed assertion in
     * that test from leaking false into later ones. closesOnceTheConnectionIsLost also calls this
     * directly between its cases.
     */
    @AfterEach void end() { Platform.INSTANCE.getConfig().energyRequired = true; g.close(); }

    static TerminalItem T() { return TerminalContent.ITEM.get(); }
    /**
     * A terminal at full energy with no card, which the tooltip test shows as 1000 / 1000 FE.
     */
    static class_1799 bare() { return T().createAtEnergyCapacity(); }
    static class_1799 card(class_2338 at) { return loc(new class_1799(Items.INSTANCE.getNetworkCard()), at); }
    /**
     * A full terminal whose single stored card points at the given position.
     */
    static class_1799 terminal(class_2338 at) { return put(bare(), card(at)); }
    /**
     * Reads the level, so the tests call it from inside g.run.
     */
    Network net(class_2338 at) { return ((NetworkReceiverBlockEntity) g.level().method_8321(at)).getNetworkForItem(); }
    boolean ok(class_1799 card, Permission... ps) { return NetworkCardConnection.resolve(g.player, card, ps).isPresent(); }
    class_1799 slot(int i) { return g.player.method_31548().method_5438(i); }
    /**
     * Two ticks follow so that the outcome of the use is in place before an assertion reads it.
     */
    void use() { g.client.useItem(class_1268.field_5808); g.ticks(2); }

    static class_1799 loc(class_1799 s, class_2338 at) {
        s.method_57379(DataComponents.INSTANCE.getNetworkLocation(), class_4208.method_20419(class_1937.field_25179, at));
        return s;
    }

    /**
     * Stores a one-element list holding the card under class_9334.field_49622; calling it again on
     * a terminal is how the tests swap its card.
     */
    static class_1799 put(class_1799 t, class_1799 card) {
        t.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(card)));
        return t;
    }

    @Test void opensTheGridPaidByTheTerminal() {
        // Seven items go into R's network first, so the opened grid must draw them as 7 followed
        // by the item's name.
        g.run(() -> net(R).getComponent(StorageNetworkComponent.class).insert(new ItemResource(class_1802.field_20391), 7, Action.EXECUTE, Actor.EMPTY));
        g.hold(0, terminal(R));
        g.hold(1, new class_1799(class_1802.field_8831, 3));
        use();
        assertTrue(g.client.drawnTexts().contains("7 " + new class_1799(class_1802.field_20391).method_7964().getString()));
        // Clicking menu slot 1 with class_1713.field_7794 must empty inventory slot 1, which holds
        // the stack of three placed above.
        g.client.clickMenuSlot(1, 0, class_1713.field_7794);
        g.ticks(1);
        assertTrue(slot(1).method_7960());
        // The terminal in slot 0 started at 1000; the grid must take exactly 10 and then 1 more
        // from it, leaving 989.
        assertEquals(1000 - 10 - 1, slot(0).method_57824(DataComponents.INSTANCE.getEnergy()));
    }

    @Test void closesOnceTheConnectionIsLost() {
        // Cases 0 to 2 act on the network: method_8650 at R, 5000 energy drained from the
        // controller, and OPEN revoked for the player. Cases 3 and 4 act on the terminal: its card
        // is swapped for one pointing at R2, and slot 0 is overwritten with t.method_7972().
        List<Consumer<class_1799>> losses = List.of(t -> g.level().method_8650(R, false),
            t -> ctl.getEnergyStorage().extract(5000, Action.EXECUTE),
            t -> net(R).getComponent(SecurityNetworkComponent.class).setAllowed(g.player.method_5667(), OPEN, false),
            t -> put(t, card(R2)), t -> g.player.method_31548().method_5447(0, t.method_7972()));
        int i = 0;
        for (Consumer<class_1799> loss : losses) {
            // Every case after the first starts from a new Game, because each loss leaves the
            // world changed.
            if (i > 0) {
                end();
                start();
            }
            class_1799 t = terminal(R);
            g.hold(0, t);
            use();
            assertInstanceOf(WirelessGridContainerMenu.class, g.player.field_7512);
            g.run(() -> loss.accept(t));
            g.ticks(1);
            assertNull(g.client.screen(), "case " + i);
            assertSame(g.player.field_7498, g.player.field_7512);
            use();
            // Using it again opens a screen only in cases 3 and 4, where R's network was left as
            // it was; cases 0 to 2 show the unavailable message in the action bar instead.
            assertEquals(i > 2, g.client.screen() != null);
            // i++ sits in this last assertion, so a failure earlier in a case still reports that
            // case's index in the screen check above.
            assertEquals(i++ > 2 ? null : "The network is unavailable", g.client.actionBar);
        }
    }

    @Test void cardMenuFitsOnlyACardIntoTheHeldTerminal() {
        // A bare terminal has no card, so using it opens the card menu rather than the grid.
        g.hold(0, bare());
        g.hold(1, new class_1799(class_1802.field_8831));
        g.hold(2, card(R));
        use();
        assertInstanceOf(TerminalCardScreen.class, g.client.screen());
        // Of the two clicks, only the card is taken: slot 1 keeps its item, while slot 2, which
        // held the card, is emptied.
        g.client.clickMenuSlot(1, 0, class_1713.field_7794);
        g.client.clickMenuSlot(2, 0, class_1713.field_7794);
        g.ticks(1);
        assertFalse(slot(1).method_7960());
        assertTrue(slot(2).method_7960());
        g.client.pressKey(256);
        // With the card now inside, using the terminal opens the grid.
        use();
        assertInstanceOf(WirelessGridContainerMenu.class, g.player.field_7512);
        g.client.pressKey(256);
        // Sneaking while using reopens the card menu even with a card installed.
        g.client.setSneaking(true);
        use();
        assertInstanceOf(TerminalCardScreen.class, g.client.screen());
        // held is the terminal stack as it was while the card menu was open.
        class_1799 held = slot(0);
        // Swapping out the held terminal and then writing card R2 through menu slot 36 must leave
        // the old stack still yielding card R, and must close the menu.
        g.run(() -> {
            g.player.method_31548().method_5447(0, bare());
            g.player.field_7512.method_7611(36).method_7673(card(R2));
        });
        g.ticks(1);
        assertTrue(class_1799.method_7973(card(R), TerminalItem.card(held)));
        assertNull(g.client.screen());
    }

    @Test void tooltipBoundAndUseOnABlock() {
        class_1799 bound = terminal(R);
        for (class_1799 s : List.of(bare(), bound)) {
            List<class_2561> lines = new ArrayList<>();
            T().method_7851(s, class_1792.class_9635.field_51353, lines, class_1836.field_41070);
            // Both tooltips show the energy line first; the second line gives R's coordinates when
            // bound and a missing-card notice when bare.
            assertEquals(List.of("Energy: 1000 / 1000 FE", s == bound ? "Bound to 5, 64, 0" : "No network card installed"),
                lines.stream().map(class_2561::getString).toList());
        }
        // Of these three, only the terminal carrying a located network card is bound: a network
        // card with no location and a located wireless grid item both leave it unbound.
        assertEquals(List.of(false, false, true), List.of(put(bare(), new class_1799(Items.INSTANCE.getNetworkCard())),
            put(bare(), loc(new class_1799(Items.WIRELESS_GRID.get()), R)), bound).stream().map(T()::isBound).toList());
        // Using the bound terminal against a face of the block placed above C must still open the
        // grid.
        g.place(C.method_10069(0, 1, 0), class_2246.field_10340);
        g.hold(0, bound);
        g.client.useItemOn(class_1268.field_5808, C.method_10069(0, 1, 0), class_2350.field_11036);
        g.ticks(2);
        assertInstanceOf(WirelessGridContainerMenu.class, g.player.field_7512);
    }

    @Test void connectionRulesAndSessionPin() {
        class_1799 t = terminal(R);
        g.hold(0, t);
        class_3222 p = g.player;
        g.run(() -> {
            // Card R passes with OPEN and EXTRACT. A located item that is not a network card, a
            // network card with no location, and a card pointing at the controller C all fail even
            // with no permissions asked.
            assertTrue(ok(card(R), OPEN, EXTRACT));
            assertFalse(ok(loc(new class_1799(class_1802.field_8831), R)) || ok(new class_1799(Items.INSTANCE.getNetworkCard())) || ok(card(C)));
            // Revoking EXTRACT alone for the player is enough to fail a request for OPEN and
            // EXTRACT.
            net(R).getComponent(SecurityNetworkComponent.class).setAllowed(p.method_5667(), EXTRACT, false);
            assertFalse(ok(card(R), OPEN, EXTRACT));
            // Draining the controller fails even a request with no permissions. Once
            // energyRequired is switched off, the same card resolves with OPEN; the flag is set
            // back inside the same task.
            ctl.getEnergyStorage().extract(5000, Action.EXECUTE);
            assertFalse(ok(card(R)));
            Platform.INSTANCE.getConfig().energyRequired = false;
            assertTrue(ok(card(R), OPEN));
            Platform.INSTANCE.getConfig().energyRequired = true;
        });
        g.ticks(1);
        // This passes when the 1000 refill is taken but R still fails to resolve within the same
        // server task. It also passes when nothing is taken, because ok then never runs.
        g.run(() -> assertFalse(ctl.getEnergyStorage().receive(1000, Action.EXECUTE) > 0 && ok(card(R))));
        g.ticks(1);
        g.run(() -> {
            // The context reads the card from inventory slot 0 through TerminalItem.card, and the
            // terminal there is set to 5 energy. Asking for 6 fails, asking for exactly 5 succeeds
            // and leaves the context inactive, and a negative amount throws.
            t.method_57379(DataComponents.INSTANCE.getEnergy(), 5L);
            NetworkCardItemContext ctx = new NetworkCardItemContext(p, new InventorySlotReference(0), TerminalItem::card, OPEN);
            assertTrue(ctx.isActive());
            assertFalse(ctx.tryConsumeEnergy(6));
            assertTrue(ctx.tryConsumeEnergy(5));
            assertFalse(ctx.isActive());
            assertThrows(IllegalArgumentException.class, () -> ctx.tryConsumeEnergy(-1));
            // Refilled to 5 but rebound to R2, the context stays inactive while card R2 resolves
            // on its own, so the context does not follow the new card.
            t.method_57379(DataComponents.INSTANCE.getEnergy(), 5L);
            put(t, card(R2));
            assertFalse(ctx.isActive());
            assertTrue(ok(card(R2), OPEN));
        });
        // Called straight from the test thread instead of through g.run, resolving throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> ok(card(R)));
    }
}
