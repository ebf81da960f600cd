/*
 * Wires up the client side. initialize() runs MiningClient setup at once, exposes NeoForge's
 * generic configuration screen for this mod, and subscribes two listeners on the mod event bus.
 * When their events fire, those listeners pair each anchor, terminal and mining menu type with its
 * screen constructor. They also attach the Refined Storage network item property to the terminal
 * item, so its model can vary with that property.
 */
package dev.solsatia.neoforge;

import com.refinedmods.refinedstorage.common.support.network.item.NetworkItemPropertyFunction;

import dev.solsatia.client.AnchorScreen;
import dev.solsatia.feature.anchor.AnchorContent;
import dev.solsatia.feature.mining.MiningContent;
import dev.solsatia.feature.mining.client.MiningCardScreen;
import dev.solsatia.feature.mining.client.MiningClient;
import dev.solsatia.feature.mining.client.MiningConfigurationScreen;
import dev.solsatia.feature.terminal.TerminalContent;
import dev.solsatia.feature.terminal.client.TerminalCardScreen;

import net.minecraft.client.renderer.item.ItemProperties;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

final class SolsaTiaNeoForgeClient {
    private SolsaTiaNeoForgeClient() {
    }

    static void initialize(final IEventBus modBus, final ModContainer modContainer) {
        MiningClient.initialize();
        modContainer.registerExtensionPoint(
            IConfigScreenFactory.class,
            ConfigurationScreen::new
        );
        // Listeners are only added here. The menu types and items they read are resolved with
        // get() when the events fire, not during initialize().
        modBus.addListener(SolsaTiaNeoForgeClient::registerScreens);
        modBus.addListener(SolsaTiaNeoForgeClient::registerItemProperties);
    }

    private static void registerItemProperties(final FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread, because client setup events can
        // run in parallel with other mods and ItemProperties registration is not synchronized.
        event.enqueueWork(() -> ItemProperties.register(
            TerminalContent.ITEM.get(),
            NetworkItemPropertyFunction.NAME,
            new NetworkItemPropertyFunction()
        ));
    }

    private static void registerScreens(final RegisterMenuScreensEvent event) {
        event.register(AnchorContent.MENU.get(), AnchorScreen::new);
        event.register(TerminalContent.CARD_MENU.get(), TerminalCardScreen::new);
        event.register(MiningContent.CARD_MENU.get(), MiningCardScreen::new);
        event.register(MiningContent.CONFIGURATION_MENU.get(), MiningConfigurationScreen::new);
    }
}
