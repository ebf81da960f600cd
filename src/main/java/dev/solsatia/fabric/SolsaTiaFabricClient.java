/*
 * Fabric client entry point. It sets up the mining client hooks and the config screen, binds a
 * screen factory to each of the four menu types, and adds a model property to the terminal item.
 */
package dev.solsatia.fabric;

import com.refinedmods.refinedstorage.common.support.network.item.NetworkItemPropertyFunction;

import dev.architectury.registry.menu.MenuRegistry;
import dev.solsatia.client.AnchorScreen;
import dev.solsatia.fabric.config.FabricConfigScreen;
import dev.solsatia.feature.anchor.AnchorContent;
import dev.solsatia.feature.mining.MiningContent;
import dev.solsatia.feature.mining.client.MiningCardScreen;
import dev.solsatia.feature.mining.client.MiningClient;
import dev.solsatia.feature.mining.client.MiningConfigurationScreen;
import dev.solsatia.feature.terminal.TerminalContent;
import dev.solsatia.feature.terminal.client.TerminalCardScreen;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_5272;

public final class SolsaTiaFabricClient implements ClientModInitializer {
    /**
     * Each menu type needs its screen bound here, or the client has no screen to open for it.
     */
    @Override
    public void onInitializeClient() {
        MiningClient.initialize();
        FabricConfigScreen.register();
        MenuRegistry.registerScreenFactory(AnchorContent.MENU.get(), AnchorScreen::new);
        MenuRegistry.registerScreenFactory(TerminalContent.CARD_MENU.get(), TerminalCardScreen::new);
        MenuRegistry.registerScreenFactory(MiningContent.CARD_MENU.get(), MiningCardScreen::new);
        MenuRegistry.registerScreenFactory(MiningContent.CONFIGURATION_MENU.get(), MiningConfigurationScreen::new);
        // Registers the property under NetworkItemPropertyFunction.NAME, so the terminal item's
        // model can switch on the value that function returns.
        class_5272.method_27879(TerminalContent.ITEM.get(), NetworkItemPropertyFunction.NAME,
            new NetworkItemPropertyFunction());
    }
}
