/*
 * Checks the config from several sides: the solsatia.toml file read at each server start, the Mod
 * Menu screen built over the AutoConfig holder, and the range checks of the SolsaTiaConfig and
 * MiningSettings constructors. It also checks that a joined client uses the server's mining
 * settings until it leaves. After each test, restoreDefaults deletes the file, reloads the
 * AutoConfig holder and loads the default config, so values written by one test do not reach the
 * next.
 */
package dev.solsatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.solsatia.config.MiningSettings;
import dev.solsatia.config.SolsaTiaConfig;
import dev.solsatia.fabric.config.FabricConfig;
import dev.solsatia.fabric.config.SolsaTiaModMenu;
import dev.solsatia.feature.mining.MiningBalance;
import dev.solsatia.test.Game;
import dev.solsatia.test.KnotExtension;

import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import net.minecraft.server.MinecraftServer;

@ExtendWith(KnotExtension.class)
class ConfigTest {
    /**
     * The file sits under the directory given by the solsatia.gameDir property, or the working
     * directory when that is unset.
     */
    private static final Path FILE = Path.of(System.getProperty("solsatia.gameDir", "."), "config", "solsatia.toml");

    @AfterEach
    void restoreDefaults() throws Exception {
        Files.deleteIfExists(FILE);
        AutoConfig.getConfigHolder(FabricConfig.class).load();
        SolsaTiaConfig.load(() -> SolsaTiaConfig.DEFAULT);
    }

    @Test
    void eachServerStartRereadsTheFileAndRefusesAnInvalidOne() throws Exception {
        Files.createDirectories(FILE.getParent());
        // One key per section is written, so the start must parse both the anchor and the mining
        // tables.
        Files.writeString(FILE, "[anchor]\nmaxChunks = 7\n[mining]\nbaseCost = 9\n");
        try (Game game = new Game()) {
            assertEquals(7, SolsaTiaConfig.get().anchorMaxChunks());
            assertEquals(9L, game.on(() -> MiningBalance.settings().baseCost()));
        }
        Files.writeString(FILE, "[mining]\nbaseCost = 0\n");
        // baseCost 0 is refused, the start throws, and the message names the file's path.
        final IllegalStateException failure = assertThrows(IllegalStateException.class, () -> MinecraftServer.start(false));
        assertTrue(failure.getMessage().contains("config/solsatia.toml"));
        Files.writeString(FILE, "[anchor]\nmaxChunks = 0\n");
        // maxChunks 0 is refused the same way.
        assertThrows(IllegalStateException.class, () -> MinecraftServer.start(false));
        Files.writeString(FILE, "[anchor]\nmaxChunks = 3\n");
        // After the failed starts, a valid file is read afresh on the next start.
        try (Game game = new Game()) {
            assertEquals(3, SolsaTiaConfig.get().anchorMaxChunks());
        }
    }

    @Test
    void theModMenuScreenEditsTheBoundedAnchorEntries() throws Exception {
        final ClothConfigScreen screen = (ClothConfigScreen) new SolsaTiaModMenu().getModConfigScreenFactory().create(null);
        @SuppressWarnings("unchecked")
        final AbstractConfigListEntry<Integer> maxChunks = (AbstractConfigListEntry<Integer>) entry(screen, "anchor.maxChunks");
        @SuppressWarnings("unchecked")
        final AbstractConfigListEntry<Long> baseCost = (AbstractConfigListEntry<Long>) entry(screen, "anchor.baseCost");
        assertEquals(SolsaTiaConfig.DEFAULT.anchorMaxChunks(), maxChunks.getDefaultValue());
        assertEquals(SolsaTiaConfig.DEFAULT.anchorBaseCost(), baseCost.getValue());
        // 0 and 65,537 lie outside the chunk limit's range of 1 to 65,536, and -1 is a negative
        // base cost, so each setValue returns false.
        assertFalse(maxChunks.setValue(0));
        assertFalse(maxChunks.setValue(65_537));
        assertFalse(baseCost.setValue(-1L));
        // A valid value saved from the screen reaches both the AutoConfig object and the file.
        assertTrue(maxChunks.setValue(12));
        screen.saveAll();
        assertEquals(12, AutoConfig.getConfigHolder(FabricConfig.class).getConfig().anchor.maxChunks);
        assertTrue(Files.readString(FILE).contains("maxChunks = 12"));
    }

    private static AbstractConfigListEntry<?> entry(final ClothConfigScreen screen, final String key) {
        // Matches an entry by comparing its shown name with the translated option key, so the
        // lookup works in whatever language is loaded.
        return screen.getEntries().stream()
            .filter(entry -> entry.getFieldName().getString().equals(
                net.minecraft.class_2561.method_43471("text.autoconfig.solsatia.option." + key).getString()))
            .findFirst().orElseThrow();
    }

    @Test
    void aJoinedClientUsesTheServerMiningSettingsUntilItLeaves() {
        try (Game game = new Game()) {
            game.ticks(10);
            final MiningSettings local = new MiningSettings(1_000L, 10L, 5L, 8, false);
            // The local config changes after joining. The server side sees it at once, while the
            // client keeps the settings it received from the server, which were the defaults.
            SolsaTiaConfig.load(() -> new SolsaTiaConfig(0, 0, 1, false, 1, local));
            assertEquals(SolsaTiaConfig.DEFAULT.mining(), game.client.call(MiningBalance::settings));
            assertEquals(local, game.on(MiningBalance::settings));
            game.client.leave();
            game.client.runTicks(1);
            // Once the client has left, it falls back to its own local settings.
            assertEquals(local, game.client.call(MiningBalance::settings));
        }
    }

    @Test
    void theSettingsRefuseValuesOutsideTheirRanges() {
        final MiningSettings mining = SolsaTiaConfig.DEFAULT.mining();
        // Each of the first, second and fourth MiningSettings arguments must be at least 1, and
        // the third lies between 1 and MAX_BASE_COST.
        assertThrows(IllegalArgumentException.class, () -> new MiningSettings(0, 1, 1, 1, true));
        assertThrows(IllegalArgumentException.class, () -> new MiningSettings(1, 0, 1, 1, true));
        assertThrows(IllegalArgumentException.class, () -> new MiningSettings(1, 1, 0, 1, true));
        assertThrows(IllegalArgumentException.class, () -> new MiningSettings(1, 1, MiningSettings.MAX_BASE_COST + 1, 1, true));
        assertThrows(IllegalArgumentException.class, () -> new MiningSettings(1, 1, 1, 0, true));
        // The fourth argument may not exceed 4,096.
        assertThrows(IllegalArgumentException.class, () -> new MiningSettings(1, 1, 1, 4_097, true));
        // The upper bounds themselves are accepted.
        new MiningSettings(1, 1, MiningSettings.MAX_BASE_COST, 4_096, false);
        // SolsaTiaConfig takes a base cost and multiplier of at least 0, a chunk limit of 1 to
        // 65,536 and a distance of 1 to 4,096.
        assertThrows(IllegalArgumentException.class, () -> new SolsaTiaConfig(-1, 0, 1, true, 1, mining));
        assertThrows(IllegalArgumentException.class, () -> new SolsaTiaConfig(0, -1, 1, true, 1, mining));
        assertThrows(IllegalArgumentException.class, () -> new SolsaTiaConfig(0, 0, 0, true, 1, mining));
        assertThrows(IllegalArgumentException.class, () -> new SolsaTiaConfig(0, 0, 65_537, true, 1, mining));
        assertThrows(IllegalArgumentException.class, () -> new SolsaTiaConfig(0, 0, 1, true, 0, mining));
        assertThrows(IllegalArgumentException.class, () -> new SolsaTiaConfig(0, 0, 1, true, 4_097, mining));
        // 65,536 chunks: the triangle factor is 2,147,516,416, so this multiplier just fits and one more overflows.
        final long multiplier = Long.MAX_VALUE / 2_147_516_416L;
        // anchorCost is the multiplier times the factor, which is Long.MAX_VALUE rounded down to a
        // multiple of the factor.
        assertEquals(Long.MAX_VALUE - Long.MAX_VALUE % 2_147_516_416L,
            new SolsaTiaConfig(0, multiplier, 65_536, true, 1, mining).anchorCost(65_536));
        // The constructor already computes the cost at the chunk limit, so an overflowing
        // multiplier throws there.
        assertThrows(ArithmeticException.class, () -> new SolsaTiaConfig(0, multiplier + 1, 65_536, true, 1, mining));
        // Adding the base cost to the largest product also overflows.
        assertThrows(ArithmeticException.class, () -> new SolsaTiaConfig(Long.MAX_VALUE, multiplier, 65_536, true, 1, mining));
        // Three chunks cost 16 + 2 * (1 + 2 + 3) = 28.
        assertEquals(16L + 2 * 6, new SolsaTiaConfig(16, 2, 3, true, 1, mining).anchorCost(3));
    }
}
