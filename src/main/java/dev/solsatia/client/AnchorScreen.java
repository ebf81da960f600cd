/*
 * Draws a slotless anchor screen as text: the state, the held-chunk count, the cost per tick and
 * one row per held chunk. The constructor and refresh both call read. read looks up the block
 * entity at the menu's position in the client level and keeps it in a field. Each frame then draws
 * from that entity's getters. When read finds no anchor, only the title is drawn.
 */
package dev.solsatia.client;

import dev.solsatia.feature.anchor.AnchorBlockEntity;
import dev.solsatia.feature.anchor.AnchorMenu;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.class_1661;
import net.minecraft.class_1923;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Shows the anchor's held chunks, their count, the cost per tick and its state, read live from the
 * client's copy of the anchor block entity. A refresh for its owner finds that copy again.
 */
public final class AnchorScreen extends class_465<AnchorMenu> {
    /**
     * Null when the client level has no anchor at the menu's position; only read sets it.
     */
    private AnchorBlockEntity anchor;

    public AnchorScreen(final AnchorMenu menu, final class_1661 inventory, final class_2561 title) {
        super(menu, inventory, title);
        read();
    }

    /**
     * Acts only on the screen the client instance currently shows, and only when that screen's
     * anchor has the given owner UUID. A refresh for another anchor, or for a screen whose read
     * found nothing, changes nothing.
     */
    public static void refresh(final UUID owner) {
        if (class_310.method_1551().field_1755 instanceof AnchorScreen screen
            && screen.anchor != null && screen.anchor.owner().equals(owner)) {
            screen.read();
        }
    }

    private void read() {
        final var level = class_310.method_1551().field_1687;
        // Null when there is no client level, or when the block entity at the position is not an
        // anchor, for example after the block was broken.
        anchor = level != null && level.method_8321(field_2797.pos()) instanceof AnchorBlockEntity found ? found : null;
    }

    @Override
    protected void method_2388(final class_332 graphics, final int mouseX, final int mouseY) {
        graphics.method_51439(field_22793, field_22785, 8, 6, 0x404040, false);
        if (anchor == null) {
            return;
        }
        // The status name, lowercased with Locale.ROOT, becomes the translation key suffix;
        // TOO_MANY_CHUNKS gives ...state.too_many_chunks in every locale.
        graphics.method_51439(field_22793, class_2561.method_43469("gui.solsatia.network_anchor.state",
            class_2561.method_43471("gui.solsatia.network_anchor.state." + anchor.status().name().toLowerCase(Locale.ROOT))),
            8, 20, 0x404040, false);
        final List<class_1923> chunks = anchor.heldChunks();
        graphics.method_51439(field_22793, class_2561.method_43469("gui.solsatia.network_anchor.chunks", chunks.size()),
            8, 32, 0x404040, false);
        graphics.method_51439(field_22793, class_2561.method_43469("gui.solsatia.network_anchor.cost", anchor.cost()),
            8, 44, 0x404040, false);
        // Chunk rows start below the three summary lines and are 10 pixels apart, so the third
        // chunk is drawn at y 76.
        int y = 56;
        for (final class_1923 chunk : chunks) {
            graphics.method_51439(field_22793, class_2561.method_43470(chunk.field_9181 + ", " + chunk.field_9180),
                8, y, 0x404040, false);
            y += 10;
        }
    }

    /**
     * Left empty, so only the label layer above is drawn.
     */
    @Override
    protected void method_2389(final class_332 graphics, final float partialTick, final int mouseX, final int mouseY) {
    }
}
