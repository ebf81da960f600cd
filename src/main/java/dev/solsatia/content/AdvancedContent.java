/*
 * Builds the mod's creative tab and runs registration of the mining and terminal content ahead of
 * the tab. The tab lists the terminal, the mining tool, the anchor and one infinite storage block
 * per cell definition.
 */
package dev.solsatia.content;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.solsatia.feature.anchor.AnchorContent;
import dev.solsatia.feature.disk.InfiniteStorageBlockContent;
import dev.solsatia.feature.mining.MiningContent;
import dev.solsatia.feature.terminal.TerminalContent;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

public final class AdvancedContent {
    private static final DeferredRegister<class_1761> TABS = DeferredRegister.create("solsatia", class_7924.field_44688);

    /**
     * The infinite storage blocks are listed per cell definition, so the tab needs the registry
     * lookup of the parameters it is built with.
     */
    public static final RegistrySupplier<class_1761> TAB = TABS.register("solsatia", () ->
        class_1761.method_47307(class_1761.class_7915.field_41049, 0)
            .method_47321(class_2561.method_43471("itemGroup.solsatia"))
            .method_47320(() -> new class_1799(TerminalContent.ITEM.get()))
            .method_47317((parameters, output) -> {
                output.method_45420(new class_1799(TerminalContent.ITEM.get()));
                // Each energy item appears twice: once as a new stack and once at full energy
                // capacity.
                output.method_45420(TerminalContent.ITEM.get().createAtEnergyCapacity());
                output.method_45420(new class_1799(MiningContent.ITEM.get()));
                output.method_45420(MiningContent.ITEM.get().createAtEnergyCapacity());
                output.method_45420(new class_1799(AnchorContent.ITEM.get()));
                // comp_1253 is the registry lookup taken from the tab's display parameters;
                // creativeBlocks yields one stack per cell definition it finds there.
                InfiniteStorageBlockContent.creativeBlocks(parameters.comp_1253()).forEach(output::method_45420);
            })
            .method_47324());

    private AdvancedContent() {
    }

    /**
     * The tab's entry lambdas call get on other suppliers only when entries are built, so
     * registering the tab here with the others is enough.
     */
    public static void register() {
        MiningContent.register();
        TerminalContent.register();
        TABS.register();
    }
}
