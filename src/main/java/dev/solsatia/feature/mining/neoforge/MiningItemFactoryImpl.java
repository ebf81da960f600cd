/*
 * Supplies the NeoForge mining item through the static create() factory, which returns a private
 * MiningItem subclass. That subclass lets the tool dig as an axe, hoe, shovel, pickaxe and sword,
 * but only while its mode is not OFF and, when Refined Storage requires energy, only while it
 * holds a positive charge. It also refuses every enchantment source.
 */
package dev.solsatia.feature.mining.neoforge;

import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;

import dev.solsatia.feature.mining.MiningItem;
import dev.solsatia.feature.mining.MiningMode;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

public final class MiningItemFactoryImpl {
    private MiningItemFactoryImpl() {
    }

    public static MiningItem create() {
        return new NeoForgeMiningItem();
    }

    private static final class NeoForgeMiningItem extends MiningItem {
        @Override
        public boolean canPerformAction(final ItemStack stack, final ItemAbility action) {
            // The mode check comes first, so a tool switched OFF reports no dig ability even when
            // fully charged.
            if (mode(stack) == MiningMode.OFF) {
                return false;
            }
            // With energy disabled in Refined Storage an empty tool still digs; with it enabled, a
            // charge of zero or less blocks every action.
            if (RefinedStorageApi.INSTANCE.isEnergyRequired() && energy(stack) <= 0L) {
                return false;
            }
            return action == ItemAbilities.AXE_DIG
                || action == ItemAbilities.HOE_DIG
                || action == ItemAbilities.SHOVEL_DIG
                || action == ItemAbilities.PICKAXE_DIG
                || action == ItemAbilities.SWORD_DIG;
        }

        @Override
        public boolean isBookEnchantable(final ItemStack stack, final ItemStack book) {
            return false;
        }

        @Override
        public boolean supportsEnchantment(final ItemStack stack, final Holder<Enchantment> enchantment) {
            return false;
        }

        @Override
        public boolean isPrimaryItemFor(final ItemStack stack, final Holder<Enchantment> enchantment) {
            return false;
        }
    }
}
