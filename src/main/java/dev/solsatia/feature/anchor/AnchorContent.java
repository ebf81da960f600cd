/*
 * Declares deferred registers for the anchor's block, block item, block entity type and menu type,
 * all with the id network_anchor. Each supplier is built only when its register's register call
 * runs, so register must be called before any get.
 */
package dev.solsatia.feature.anchor;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_3917;
import net.minecraft.class_7924;

public final class AnchorContent {
    private static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create("solsatia", class_7924.field_41254);
    private static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("solsatia", class_7924.field_41197);
    private static final DeferredRegister<class_2591<?>> ENTITIES =
        DeferredRegister.create("solsatia", class_7924.field_41255);
    private static final DeferredRegister<class_3917<?>> MENUS = DeferredRegister.create("solsatia", class_7924.field_41207);

    public static final RegistrySupplier<AnchorBlock> BLOCK = BLOCKS.register("network_anchor", AnchorBlock::new);
    public static final RegistrySupplier<class_1747> ITEM =
        ITEMS.register("network_anchor", () -> new class_1747(BLOCK.get(), new class_1792.class_1793()));
    /**
     * This block entity type is valid only on the anchor block; the null passed to build is the
     * data-fixer type.
     */
    public static final RegistrySupplier<class_2591<AnchorBlockEntity>> ENTITY = ENTITIES.register("network_anchor",
        () -> class_2591.class_2592.method_20528(AnchorBlockEntity::new, BLOCK.get()).method_11034(null));
    /**
     * Extra data holds only the anchor's position; the screen reads the client's copy of the block
     * entity there.
     */
    public static final RegistrySupplier<class_3917<AnchorMenu>> MENU = MENUS.register("network_anchor",
        () -> MenuRegistry.ofExtended((id, inventory, buffer) -> new AnchorMenu(id, inventory, buffer.method_10811())));

    private AnchorContent() {
    }

    /**
     * Blocks go first because the item and block entity suppliers call get on the block supplier.
     */
    public static void register() {
        BLOCKS.register();
        ITEMS.register();
        ENTITIES.register();
        MENUS.register();
    }
}
