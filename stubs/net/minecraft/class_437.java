// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.*;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;
    final List<class_4185> buttons = new ArrayList<>();
    protected class_437(class_2561 title) { field_22785 = title; }
    public final void method_25423(class_310 minecraft, int width, int height) {
        field_22787 = minecraft;
        field_22793 = minecraft.field_1772;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }
    protected void method_25426() {}
    public void method_25393() {}
    public boolean method_25421() { return true; }
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) { buttons.forEach(b -> b.method_25394(graphics, mouseX, mouseY, partialTick)); }
    /**
     * Only the buttons are tried, and no focus or dragging state is set. Minecraft's Screen tries
     * all its children and focuses the one that handles the click.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) { return List.copyOf(buttons).stream().anyMatch(b -> b.method_25402(mouseX, mouseY, button)); }
    public void method_25419() { field_22787.method_1507(null); }
    protected <T extends class_4185> T method_37063(T widget) { buttons.add(widget); return widget; }
    protected void method_37066(class_4185 widget) { buttons.remove(widget); }
}
