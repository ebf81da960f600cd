/*
 * Supplies the platform-specific MiningItem. create() returns a subclass that also implements
 * FabricItem and refuses every enchantment.
 */
package dev.solsatia.feature.mining.fabric;

import dev.solsatia.feature.mining.MiningItem;

import net.fabricmc.fabric.api.item.v1.EnchantingContext;
import net.fabricmc.fabric.api.item.v1.FabricItem;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_6880;

public final class MiningItemFactoryImpl {
    private MiningItemFactoryImpl() {
    }

    public static MiningItem create() {
        return new FabricMiningItem();
    }

    private static final class FabricMiningItem extends MiningItem implements FabricItem {
        /**
         * Returns false whatever the stack, enchantment or context, so any enchanting check that
         * asks this method rejects every enchantment.
         */
        @Override
        public boolean canBeEnchantedWith(
            final class_1799 stack,
            final class_6880<class_1887> enchantment,
            final EnchantingContext context
        ) {
            return false;
        }
    }
}
