/*
 * A menu that carries only the anchor's position and holds no slots. It stays open while an
 * AnchorBlockEntity remains at that position in the player's level.
 */
package dev.solsatia.feature.anchor;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;

/**
 * Holds no slots; it only names the anchor whose figures the screen shows.
 */
public final class AnchorMenu extends class_1703 {
    private final class_2338 pos;

    public AnchorMenu(final int id, final class_1661 inventory, final class_2338 pos) {
        super(AnchorContent.MENU.get(), id);
        this.pos = pos;
    }

    public class_2338 pos() {
        return pos;
    }

    @Override
    public boolean method_7597(final class_1657 player) {
        // Once the anchor at pos is broken or replaced, this returns false and the menu closes.
        return player.method_37908().method_8321(pos) instanceof AnchorBlockEntity;
    }

    @Override
    public class_1799 method_7601(final class_1657 player, final int slot) {
        // With no slots there is nothing to move, so shift-clicking always yields the empty stack.
        return class_1799.field_8037;
    }
}
