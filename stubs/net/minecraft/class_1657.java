// Stand-in for Minecraft's Player.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661(this);
    private final UUID uuid;
    public final class_1703 field_7498 = new class_1703(null, 0) {
        public boolean method_7597(class_1657 p) { return true; }
        public class_1799 method_7601(class_1657 p, int i) { return class_1799.field_8037; }
    };
    public class_1703 field_7512 = field_7498;
    private boolean creative;
    private int attackTicks;
    protected class_1657(class_1937 level, UUID uuid) { super(level); this.uuid = uuid; }
    public UUID method_5667() { return uuid; }
    public class_1661 method_31548() { return inventory; }
    public class_1799 method_6047() { return inventory.method_7391(); }
    public class_1799 method_6079() { return inventory.method_5438(40); }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }
    public void method_6122(class_1268 hand, class_1799 stack) { inventory.method_5447(hand == class_1268.field_5808 ? inventory.field_7545 : 40, stack); }
    public boolean method_7337() { return creative; }
    public void setCreative(boolean b) { creative = b; }
    public boolean method_7305(class_2680 state) { return !state.method_29291() || method_6047().method_7951(state); }
    /**
     * This returns only the held item's speed; the game also applies efficiency, haste, fatigue,
     * water and airborne penalties.
     */
    public float method_7351(class_2680 state) { return method_6047().method_7924(state); }
    /**
     * The delay here is a fixed 5 ticks; the game uses 20 divided by the attack speed.
     */
    public float method_7261(float partialTick) { return Math.clamp((attackTicks + partialTick) / 5, 0F, 1F); }
    public void method_7350() { attackTicks = 0; }
    public void method_7353(class_2561 message, boolean actionBar) {}
    public void method_7346() { field_7512 = field_7498; }
    public void playerTick() { attackTicks++; }
}
