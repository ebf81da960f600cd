/*
 * Block for infinite storage of the resource kind fixed at construction. It creates an
 * InfiniteStorageBlockEntity and copies that entity's definition id onto the picked stack. It also
 * installs a server-only ticker that refreshes activeness and then calls doWork on each tick.
 */
package dev.solsatia.feature.disk;

import com.refinedmods.refinedstorage.common.content.BlockConstants;
import com.refinedmods.refinedstorage.common.support.AbstractBaseBlock;

import dev.solsatia.content.AdvancedComponents;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_5558;

/**
 * Infinite item or fluid storage block. The bound cell definition is kept
 * on the block entity and carried over to the picked item stack.
 */
public final class InfiniteStorageBlock extends AbstractBaseBlock implements class_2343 {
    private final DiskResourceKind kind;

    public InfiniteStorageBlock(final DiskResourceKind kind) {
        super(BlockConstants.PROPERTIES);
        this.kind = kind;
    }

    public DiskResourceKind kind() {
        return kind;
    }

    public class_2586 method_10123(final class_2338 pos, final class_2680 state) {
        return new InfiniteStorageBlockEntity(pos, state);
    }

    public class_1799 method_9574(final class_4538 level, final class_2338 pos, final class_2680 state) {
        final class_1799 stack = new class_1799(this);
        // The picked stack carries a definition only when the block entity is present and has one;
        // otherwise it is the bare block item.
        if (level.method_8321(pos) instanceof final InfiniteStorageBlockEntity storageBlock
                && storageBlock.definitionId() != null) {
            stack.method_57379(AdvancedComponents.CELL_DEFINITION.get(), storageBlock.definitionId());
        }
        return stack;
    }

    @Override
    public void method_9536(final class_2680 state, final class_1937 level, final class_2338 pos,
                            final class_2680 replacement, final boolean moving) {
        // Only a change to a different InfiniteStorageBlock, such as item storage to fluid
        // storage, triggers the extra step on the position. A state change of the same block, or a
        // change to any other block, goes straight to the base handling.
        if (state.method_26204() != replacement.method_26204()
                && replacement.method_26204() instanceof InfiniteStorageBlock) {
            level.method_8544(pos);
        }
        super.method_9536(state, level, pos, replacement, moving);
    }

    public <T extends class_2586> class_5558<T> method_31645(final class_1937 level, final class_2680 state,
                                                             final class_2591<T> type) {
        // Ticks only this block entity type, and only on the server; otherwise no ticker.
        return !level.method_8608() && type == InfiniteStorageBlockContent.ENTITY.get()
            ? (world, pos, blockState, blockEntity) -> {
                if (blockEntity instanceof InfiniteStorageBlockEntity storageBlock) {
                    // Activeness is refreshed before doWork on each tick.
                    storageBlock.updateActiveness(blockState, null);
                    storageBlock.doWork();
                }
            }
            : null;
    }
}
