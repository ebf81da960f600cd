/*
 * Registers the mining tool item and its two menu types under the solsatia namespace through
 * Architectury deferred registers. The public suppliers point to entries that exist only after
 * register() has run.
 */
package dev.solsatia.feature.mining;

import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;
import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReferenceFactory;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1792;
import net.minecraft.class_3917;
import net.minecraft.class_7924;
import net.minecraft.class_9129;

public final class MiningContent {
    private static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("solsatia", class_7924.field_41197);
    private static final DeferredRegister<class_3917<?>> MENUS = DeferredRegister.create("solsatia", class_7924.field_41207);

    public static final RegistrySupplier<MiningItem> ITEM =
        ITEMS.register("network_mining_tool", MiningItemFactory::create);

    public static final RegistrySupplier<class_3917<MiningCardMenu>> CARD_MENU = MENUS.register(
        "mining_card",
        () -> MenuRegistry.ofExtended((id, inventory, buf) ->
            new MiningCardMenu(id, inventory, SlotReferenceFactory.STREAM_CODEC.decode(
                new class_9129(buf, inventory.field_7546.method_56673())
            )))
    );

    public static final RegistrySupplier<class_3917<MiningConfigurationMenu>> CONFIGURATION_MENU = MENUS.register(
        "mining_configuration",
        () -> MenuRegistry.ofExtended((id, inventory, buf) -> {
            final class_9129 registryBuf = new class_9129(buf, inventory.field_7546.method_56673());
            final SlotReference reference = SlotReferenceFactory.STREAM_CODEC.decode(registryBuf);
            // The buffer must hold the slot reference followed by one boolean, in that order, and
            // the boolean becomes the offhand flag.
            return new MiningConfigurationMenu(id, inventory, reference, registryBuf.readBoolean());
        })
    );

    private MiningContent() {
    }

    public static void register() {
        ITEMS.register();
        MENUS.register();
    }
}
