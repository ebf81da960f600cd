/*
 * Opens radial menus through a replaceable screen factory that defaults to SliceRadialScreen.
 */
package dev.solsatia.client.radial;

import dev.solsatia.client.radial.slice.SliceRadialScreen;

import java.util.Objects;

import net.minecraft.class_310;

public final class RadialMenus {
    private static RadialMenuProvider provider = SliceRadialScreen::new;

    private RadialMenus() {
    }

    /**
     * Rejecting null keeps open from failing later on a missing provider.
     */
    public static void setProvider(final RadialMenuProvider replacement) {
        provider = Objects.requireNonNull(replacement, "replacement");
    }

    public static void open(final RadialMenuModel model) {
        // Builds a fresh screen from the model with the current provider and hands it to the
        // client.
        class_310.method_1551().method_1507(provider.create(model));
    }
}
