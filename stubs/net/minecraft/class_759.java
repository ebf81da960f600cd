// Stand-in for Minecraft's ItemInHandRenderer (no drawing).
package net.minecraft;

public class class_759 {
    private final class_310 field_4050;
    private class_1799 field_4047 = class_1799.field_8037, field_4048 = class_1799.field_8037;
    private float field_4043, field_4052;
    public class_759(class_310 minecraft) { field_4050 = minecraft; }
    public float mainHandHeight() { return field_4043; }
    /**
     * The busy-hands case and the check that swaps an item in without lowering the hand are left
     * out, unlike Minecraft.
     */
    public void method_3220() {
        class_746 player = field_4050.field_1724;
        class_1799 main = player.method_6047(), off = player.method_6079();
        if (class_1799.method_7973(field_4047, main)) field_4047 = main;
        if (class_1799.method_7973(field_4048, off)) field_4048 = off;
        float strength = player.method_7261(1);
        field_4043 += Math.clamp((field_4047 == main ? strength * strength * strength : 0) - field_4043, -0.4F, 0.4F);
        field_4052 += Math.clamp((field_4048 == off ? 1 : 0) - field_4052, -0.4F, 0.4F);
        if (field_4043 < 0.1F) field_4047 = main;
        if (field_4052 < 0.1F) field_4048 = off;
    }
    public void method_3215(class_1268 hand) { if (hand == class_1268.field_5808) field_4043 = 0; else field_4052 = 0; }
}
