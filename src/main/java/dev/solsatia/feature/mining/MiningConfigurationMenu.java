/*
 * A menu for configuring a mining tool in either hand. It holds one locked slot and stays valid
 * only while the same stack instance stays in a hand. The constructor captures the stack the slot
 * reference resolves to, and method_7597 later compares against it by identity.
 */
package dev.solsatia.feature.mining;

import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public final class MiningConfigurationMenu extends class_1703 {
    private final SlotReference reference;
    private final class_1799 openingTool;

    public MiningConfigurationMenu(final int id, final class_1661 inventory, final SlotReference reference,
                                   final boolean offhand) {
        super(MiningContent.CONFIGURATION_MENU.get(), id);
        this.reference = reference;
        this.openingTool = reference.resolve(inventory.field_7546).orElse(class_1799.field_8037);
        // Hidden, locked slot that tracks the tool being configured
        method_7621(new class_1735(inventory, offhand ? 40 : inventory.field_7545, -10000, -10000) {
            @Override public boolean method_7680(final class_1799 stack) {
                return false;
            }
            @Override public boolean method_7674(final class_1657 player) {
                return false;
            }
        });
    }

    public class_1799 tool() {
        return method_7611(0).method_7677();
    }

    public SlotReference reference() {
        return reference;
    }

    @Override
    public boolean method_7597(final class_1657 player) {
        final class_1799 current = reference.resolve(player).orElse(class_1799.field_8037);
        // Every test here uses reference equality. The stack must be a MiningItem and must be one
        // of the stacks from method_6047 or method_6079. Then either method_8608 of the player's
        // level is true, or the stack is the very one captured when the menu opened.
        return current.method_7909() instanceof MiningItem
            && (current == player.method_6047() || current == player.method_6079())
            && (player.method_37908().method_8608() || current == openingTool);
    }

    @Override
    public void method_7593(final int slot, final int button, final class_1713 clickType, final class_1657 player) {
    }

    @Override
    public class_1799 method_7601(final class_1657 player, final int slot) {
        return class_1799.field_8037;
    }
}
