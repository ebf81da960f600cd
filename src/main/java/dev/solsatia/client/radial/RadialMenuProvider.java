/*
 * Turns a radial menu model into the screen that displays it.
 */
package dev.solsatia.client.radial;

import net.minecraft.class_437;

@FunctionalInterface
public interface RadialMenuProvider {
    class_437 create(RadialMenuModel model);
}
