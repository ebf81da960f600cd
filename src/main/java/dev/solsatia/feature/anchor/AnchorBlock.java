/*
 * The block places an AnchorBlockEntity at its position and takes its properties from Refined
 * Storage's shared block constants.
 */
package dev.solsatia.feature.anchor;

import com.refinedmods.refinedstorage.common.content.BlockConstants;
import com.refinedmods.refinedstorage.common.support.AbstractBaseBlock;

import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public final class AnchorBlock extends AbstractBaseBlock implements class_2343 {
    public AnchorBlock() {
        super(BlockConstants.PROPERTIES);
    }

    @Override
    public class_2586 method_10123(final class_2338 pos, final class_2680 state) {
        return new AnchorBlockEntity(pos, state);
    }
}
