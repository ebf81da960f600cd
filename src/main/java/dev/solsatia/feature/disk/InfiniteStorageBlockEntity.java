/*
 * Block entity for a storage block whose contents come from a cell definition chosen by id rather
 * than from an inserted disk. The id arrives from the placed item's components or from saved data,
 * and setDefinition turns it into an InfiniteResourceStorage that the Refined Storage network node
 * fetches through resolve at index 0. The id is written to saved data, to the client update tag
 * and back onto the block's item components, while filter, fuzzy mode and redstone settings travel
 * separately as configuration. The resource kind, read from the block in the constructor, picks
 * the energy cost, the filter's resource factory, the menu type and which definitions are
 * accepted.
 */
package dev.solsatia.feature.disk;

import com.refinedmods.refinedstorage.api.network.impl.node.AbstractStorageContainerNetworkNode;
import com.refinedmods.refinedstorage.api.network.impl.node.storage.StorageNetworkNode;
import com.refinedmods.refinedstorage.api.storage.Storage;
import com.refinedmods.refinedstorage.common.Platform;
import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.api.storage.StorageBlockData;
import com.refinedmods.refinedstorage.common.api.support.resource.ResourceFactory;
import com.refinedmods.refinedstorage.common.content.Menus;
import com.refinedmods.refinedstorage.common.storage.StorageConfigurationContainerImpl;
import com.refinedmods.refinedstorage.common.support.FilterWithFuzzyMode;
import com.refinedmods.refinedstorage.common.support.containermenu.NetworkNodeExtendedMenuProvider;
import com.refinedmods.refinedstorage.common.support.network.AbstractBaseNetworkNodeContainerBlockEntity;
import com.refinedmods.refinedstorage.common.support.resource.ResourceContainerData;
import com.refinedmods.refinedstorage.common.support.resource.ResourceContainerImpl;

import dev.solsatia.content.AdvancedComponents;

import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9142;
import net.minecraft.class_9323;

public final class InfiniteStorageBlockEntity extends AbstractBaseNetworkNodeContainerBlockEntity<StorageNetworkNode>
    implements NetworkNodeExtendedMenuProvider<StorageBlockData>, AbstractStorageContainerNetworkNode.Provider {
    private static final String DEFINITION_TAG = "cell_definition";

    /**
     * Fixed at construction from the block; a definition of the other kind is treated as no
     * definition at all.
     */
    private final DiskResourceKind kind;
    private final FilterWithFuzzyMode filter;
    private final StorageConfigurationContainerImpl configuration;
    /**
     * Both stay null until a definition is set, and storage also stays null when the id has no
     * server definition of this kind, so resolve then yields nothing.
     */
    private class_2960 definitionId;
    private InfiniteResourceStorage storage;

    public InfiniteStorageBlockEntity(final class_2338 pos, final class_2680 state) {
        // The energy cost must be computed statically from the state because no instance field is
        // set before super returns; it is the configured creative cost of the item or fluid
        // storage block.
        super(InfiniteStorageBlockContent.ENTITY.get(), pos, state,
            new StorageNetworkNode(energyUsage(state), 0, 1));
        // The block is cast, so this entity only works on an InfiniteStorageBlock.
        this.kind = ((InfiniteStorageBlock) state.method_26204()).kind();
        final ResourceFactory factory = kind == DiskResourceKind.ITEM
            ? RefinedStorageApi.INSTANCE.getItemResourceFactory()
            : RefinedStorageApi.INSTANCE.getFluidResourceFactory();
        // Filter edits mark the entity changed and push the unique filter resources into the
        // node's storage configuration, so what the node accepts follows the filter slots.
        this.filter = FilterWithFuzzyMode.createAndListenForUniqueFilters(
            ResourceContainerImpl.createForFilter(factory), this::method_5431,
            resources -> mainNetworkNode.getStorageConfiguration().setFilters(resources));
        this.configuration = new StorageConfigurationContainerImpl(mainNetworkNode.getStorageConfiguration(), filter,
            this::method_5431, this::getRedstoneMode, this::setRedstoneMode);
        // The node compares resources through the filter's normalizer, so the filter's fuzzy mode
        // setting applies.
        mainNetworkNode.getStorageConfiguration().setNormalizer(filter.createNormalizer());
        // Registering this entity as provider is how the node reaches resolve.
        mainNetworkNode.setProvider(this);
    }

    private static long energyUsage(final class_2680 state) {
        final DiskResourceKind kind = ((InfiniteStorageBlock) state.method_26204()).kind();
        return kind == DiskResourceKind.ITEM
            ? Platform.INSTANCE.getConfig().getStorageBlock().getCreativeEnergyUsage()
            : Platform.INSTANCE.getConfig().getFluidStorageBlock().getCreativeEnergyUsage();
    }

    public void setDefinition(final class_2960 definitionId) {
        this.definitionId = definitionId;
        // Only definitions of this block's resource kind yield a storage
        this.storage = CellDefinitions.serverDefinition(definitionId)
            .filter(definition -> definition.kind() == kind)
            .map(definition -> InfiniteStorageType.forKind(kind).create(definitionId, definition))
            .orElse(null);
        // Tells the node that the storage at index 0 changed so it resolves it again, then marks
        // the entity changed so the new id gets saved.
        mainNetworkNode.onStorageChanged(0);
        method_5431();
    }

    public class_2960 definitionId() {
        return definitionId;
    }

    public StorageNetworkNode node() {
        return mainNetworkNode;
    }

    // The block holds a single storage at index 0
    @Override
    public Optional<Storage> resolve(final int index) {
        if (index != 0) {
            return Optional.empty();
        }
        return Optional.ofNullable(storage);
    }

    @Override
    public void method_11007(final class_2487 tag, final class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        // With no id nothing is written, and loading such a tag gives no definition.
        if (definitionId != null) {
            tag.method_10582(DEFINITION_TAG, definitionId.toString());
        }
    }

    @Override
    public void method_11014(final class_2487 tag, final class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // Loading always goes through setDefinition, so the storage is rebuilt from the saved id
        // rather than being stored itself. A tag without the id loads as no definition.
        setDefinition(tag.method_10545(DEFINITION_TAG) ? class_2960.method_12829(tag.method_10558(DEFINITION_TAG)) : null);
    }

    /**
     * Clients get the definition id too, so the name and the picked stack match the server's.
     */
    @Override
    public class_2487 method_16887(final class_7225.class_7874 registries) {
        final class_2487 tag = super.method_16887(registries);
        if (definitionId != null) {
            tag.method_10582(DEFINITION_TAG, definitionId.toString());
        }
        return tag;
    }

    @Override
    public class_2596<class_2602> method_38235() {
        // The packet carries the update tag, so clients get the definition id on each block
        // update.
        return class_2622.method_38585(this);
    }

    @Override
    public void writeConfiguration(final class_2487 tag, final class_7225.class_7874 provider) {
        super.writeConfiguration(tag, provider);
        // Configuration and filter are saved and loaded in the same order against the same tag.
        configuration.save(tag);
        filter.save(tag, provider);
    }

    @Override
    public void readConfiguration(final class_2487 tag, final class_7225.class_7874 provider) {
        super.readConfiguration(tag, provider);
        configuration.load(tag);
        filter.load(tag, provider);
    }

    @Override
    protected void method_57568(final class_2586.class_9473 input) {
        super.method_57568(input);
        // The id comes from the placed item stack's component; a stack without it sets a null id
        // and leaves the block without storage.
        setDefinition(input.method_58694(AdvancedComponents.CELL_DEFINITION.get()));
    }

    @Override
    protected void method_57567(final class_9323.class_9324 builder) {
        super.method_57567(builder);
        // Copies the id onto the block's item, so breaking and placing the block again keeps its
        // definition.
        if (definitionId != null) {
            builder.method_57840(AdvancedComponents.CELL_DEFINITION.get(), definitionId);
        }
    }

    @Override
    public class_2561 method_5477() {
        // Uses the display lookup rather than serverDefinition so the name can be built on the
        // client; an id with no matching definition of this kind gives the unknown-block name.
        return overrideName(CellDefinitions.displayDefinition(definitionId)
            .filter(definition -> definition.kind() == kind)
            .map(definition -> class_2561.method_43469("block.solsatia.infinite_storage_block",
                CellResourceNames.name(definition.resourceKey())))
            .orElseGet(() -> class_2561.method_43471("block.solsatia.unknown_infinite_storage_block")));
    }

    @Override
    public StorageBlockData getMenuData() {
        return new StorageBlockData(0, 0, ResourceContainerData.of(filter.getFilterContainer()).resources());
    }

    @Override
    public class_9142<class_9129, StorageBlockData> getMenuCodec() {
        return RefinedStorageApi.INSTANCE.getStorageBlockDataStreamCodec();
    }

    @Override
    public class_1703 createMenu(final int syncId, final class_1661 inventory, final class_1657 player) {
        // Reuses Refined Storage's item or fluid storage menu type, matching this block's kind.
        final class_3917<?> type = kind == DiskResourceKind.ITEM
            ? Menus.INSTANCE.getItemStorage()
            : Menus.INSTANCE.getFluidStorage();
        // Staying open needs the player still in reach of this block and a server player allowed
        // to open it; configuring additionally needs build permission, and both fail for a player
        // that is not a server player.
        final InfiniteStorageBlockMenu menu = new InfiniteStorageBlockMenu(type, syncId, player,
            filter.getFilterContainer(), configuration,
            candidate -> class_1263.method_49105(this, candidate)
                && candidate instanceof class_3222 serverPlayer && canOpen(serverPlayer),
            () -> player instanceof class_3222 serverPlayer
                && canOpen(serverPlayer) && containers.canBuild(serverPlayer));
        // With no storage the menu gets an empty set, which leaves its progress at the parent's
        // value.
        menu.solsatia$setInfiniteResources(storage == null ? Set.of() : storage.solsatia$getInfiniteResources());
        return menu;
    }
}
