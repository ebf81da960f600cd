/*
 * Block item for the infinite storage block that names itself, and warns in its tooltip, from the
 * cell definition id held in the stack's component, accepting only definitions of the block's
 * resource kind. Placement also asks Refined Storage whether the placing server player may put a
 * network node at that spot.
 */
package dev.solsatia.feature.disk;

import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.support.BaseBlockItem;

import dev.solsatia.content.AdvancedComponents;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class InfiniteStorageBlockItem extends BaseBlockItem {
    private final DiskResourceKind kind;

    public InfiniteStorageBlockItem(final InfiniteStorageBlock block) {
        // Stacks to one, resists fire and carries a help text.
        super(block, new class_1792.class_1793().method_7889(1).method_24359(), class_2561.method_43471(
            "block.solsatia.infinite_storage_block.help"));
        this.kind = block.kind();
    }

    /**
     * Empty when the stack's id has no display definition of this block's kind; the name and the
     * tooltip both rely on this.
     */
    public Optional<CellDefinition> displayDefinition(final class_1799 stack) {
        return CellDefinitions.displayDefinition(stack.method_57824(AdvancedComponents.CELL_DEFINITION.get()))
            .filter(definition -> definition.kind() == kind);
    }

    @Override
    public class_2561 method_7864(final class_1799 stack) {
        return displayDefinition(stack)
            .map(definition -> class_2561.method_43469("block.solsatia.infinite_storage_block",
                CellResourceNames.name(definition.resourceKey())))
            .orElseGet(() -> class_2561.method_43471("block.solsatia.unknown_infinite_storage_block"));
    }

    @Override
    protected boolean method_7708(final class_1750 context, final class_2680 state) {
        // Only server players are checked; any other placer falls through to the normal placement
        // check.
        if (context.method_8036() instanceof class_3222 player && !RefinedStorageApi.INSTANCE
            .canPlaceNetworkNode(player, context.method_8045(), context.method_8037(), state)) {
            return false;
        }
        return super.method_7708(context, state);
    }

    @Override
    public void method_7851(final class_1799 stack, final class_1792.class_9635 context,
                            final List<class_2561> tooltip, final class_1836 flag) {
        super.method_7851(stack, context, tooltip, flag);
        // The red warning appears only on stacks the name marks unknown, and shows a dash when the
        // stack has no id.
        if (displayDefinition(stack).isEmpty()) {
            final class_2960 definitionId = stack.method_57824(AdvancedComponents.CELL_DEFINITION.get());
            tooltip.add(class_2561.method_43469("tooltip.solsatia.unknown_definition",
                definitionId == null ? "—" : definitionId.toString()).method_27692(class_124.field_1061));
        }
    }
}
