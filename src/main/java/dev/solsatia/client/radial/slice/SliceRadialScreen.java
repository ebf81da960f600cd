/*
 * Draws a radial menu model as a ring of slot textures with icons and labels over a dimmed
 * background, and runs an entry's action on a left click. Slot positions and radius are recomputed
 * from the screen size in method_25426, and hovered reuses that same radius to bound the clickable
 * ring. Each tick and each left click recheck the model's canRemainOpen: the tick closes the
 * screen once it is false, and the click then runs no action.
 */
package dev.solsatia.client.radial.slice;

import dev.solsatia.SolsaTia;
import dev.solsatia.client.radial.RadialMenuEntry;
import dev.solsatia.client.radial.RadialMenuModel;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class SliceRadialScreen extends class_437 {
    private static final int SLOT_SIZE = 26;
    private static final class_2960 SLOT = texture("radial_slot");
    private static final class_2960 ACTIVE_SLOT = texture("radial_slot_active");
    private static final class_2960 HOVERED_SLOT = texture("radial_slot_hovered");
    private final RadialMenuModel model;
    private List<SliceLayout.Slot> slots = List.of();
    private double radius;

    public SliceRadialScreen(final RadialMenuModel model) {
        super(model.title());
        this.model = model;
    }

    @Override
    protected void method_25426() {
        // Radius is half the smaller screen side minus 38, clamped to 52..90; e.g. a 427x240
        // screen gives 120 - 38 = 82.
        radius = Math.max(52, Math.min(90, Math.min(field_22789, field_22790) / 2.0 - 38));
        slots = SliceLayout.positions(model.entries().size(), field_22789 / 2, field_22790 / 2, radius);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25393() {
        if (!model.canRemainOpen().getAsBoolean()) {
            method_25419();
        }
    }

    @Override
    public void method_25394(final class_332 graphics, final int mouseX, final int mouseY,
                       final float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_25294(0, 0, field_22789, field_22790, 0x77000000);
        final var hovered = hovered(mouseX, mouseY);
        for (final var slot : slots) {
            final var entry = model.entries().get(slot.index());
            final var enabled = entry.enabled().getAsBoolean();
            final var selected = entry.selected().getAsBoolean();
            // The hover texture only shows for enabled entries; otherwise selected entries get the
            // active texture. Label colors follow the same split: disabled grey, selected cyan,
            // others white.
            final var texture = enabled && hovered == slot.index() ? HOVERED_SLOT
                    : selected ? ACTIVE_SLOT : SLOT;
            graphics.method_25290(texture, slot.x() - SLOT_SIZE / 2, slot.y() - SLOT_SIZE / 2, 0.0F, 0.0F,
                    SLOT_SIZE, SLOT_SIZE, SLOT_SIZE, SLOT_SIZE);
            graphics.method_51427(entry.icon(), slot.x() - 8, slot.y() - 8);
            graphics.method_27534(field_22793, entry.label(), slot.x(),
                    slot.y() + SLOT_SIZE / 2 + 2,
                    enabled ? selected ? 0x55FFFF : 0xFFFFFF : 0x777777);
        }
        graphics.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
        final var status = model.status().get();
        // Centers the status block vertically: lines are 12 pixels apart, so the first starts
        // size*6 pixels, half the block, above the middle.
        final var firstLine = field_22790 / 2 - status.size() * 6;
        for (var index = 0; index < status.size(); index++) {
            graphics.method_27534(field_22793, status.get(index), field_22789 / 2,
                    firstLine + index * 12, 0x55FFFF);
        }
        graphics.method_27534(field_22793, class_2561.method_43471("gui.solsatia.radial.help"),
                field_22789 / 2, field_22790 - 14, 0xFFFFFF);
    }

    @Override
    public boolean method_25402(final double mouseX, final double mouseY, final int button) {
        if (button != 0) {
            return super.method_25402(mouseX, mouseY, button);
        }
        // A click outside the ring or on a disabled entry returns false without running any
        // action.
        final var index = hovered(mouseX, mouseY);
        if (index < 0) {
            return false;
        }
        final var entry = model.entries().get(index);
        if (!model.canRemainOpen().getAsBoolean() || !entry.enabled().getAsBoolean()) {
            return false;
        }
        entry.action().run();
        return true;
    }

    private int hovered(final double mouseX, final double mouseY) {
        // Converts to center-relative coordinates; the hit ring spans from 32 inside to 24 outside
        // the slot circle, e.g. 50..106 for radius 82.
        return SliceLayout.hovered(mouseX - field_22789 / 2.0, mouseY - field_22790 / 2.0, slots,
                radius - 32, radius + 24);
    }

    private static class_2960 texture(final String name) {
        return SolsaTia.id("textures/gui/slice/" + name + ".png");
    }
}
