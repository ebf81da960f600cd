package dev.solsatia.feature.anchor;

import com.refinedmods.refinedstorage.common.content.BlockConstants;
import com.refinedmods.refinedstorage.common.support.AbstractBaseBlock;

import dev.architectury.registry.menu.MenuRegistry;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_747;

public final class AnchorBlock extends AbstractBaseBlock implements class_2343 {
    public AnchorBlock() {
        super(BlockConstants.PROPERTIES);
    }

    @Override
    public class_2586 method_10123(final class_2338 pos, final class_2680 state) {
        return new AnchorBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(final class_2680 state, final class_1937 level, final class_2338 pos,
                                      final class_1657 player, final class_3965 hit) {
        if (player instanceof class_3222 serverPlayer) {
            MenuRegistry.openExtendedMenu(serverPlayer, new class_747(
                (id, inventory, owner) -> new AnchorMenu(id, inventory, pos),
                class_2561.method_43471("block.solsatia.network_anchor")
            ), buffer -> buffer.method_10807(pos));
        }
        return class_1269.field_5812;
    }
}
