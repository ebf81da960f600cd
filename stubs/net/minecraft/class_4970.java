// Stand-in for Minecraft's BlockBehaviour: block properties and overridable block behaviour.
package net.minecraft;

public abstract class class_4970 {
    final class_2251 settings;
    protected class_4970(class_2251 settings) { this.settings = settings; }
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 replacement, boolean moving) {
        if (state.method_31709() && !replacement.method_27852(state.method_26204())) level.method_8544(pos);
    }
    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {}
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }
    protected class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }
    public static class class_2251 {
        float hardness;
        boolean randomTicks, requiresTool;
        public static class_2251 method_9637() { return new class_2251(); }
        /**
         * Sets only hardness; the real strength also sets explosion resistance.
         */
        public class_2251 method_9632(float strength) { hardness = strength; return this; }
        public class_2251 method_9640() { randomTicks = true; return this; }
        public class_2251 method_29292() { requiresTool = true; return this; }
    }
    public abstract static class class_4971 {
        private final class_2248 block;
        private final float field_23172;
        protected class_4971(class_2248 block) {
            this.block = block;
            field_23172 = block.settings.hardness;
        }
        public class_2248 method_26204() { return block; }
        public float method_26214(class_4538 level, class_2338 pos) { return field_23172; }
        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(block); }
        public boolean method_27852(class_2248 other) { return block == other; }
        public boolean method_26215() { return block == class_2246.field_10124; }
        public boolean method_29291() { return block.settings.requiresTool; }
        public boolean method_31709() { return block instanceof class_2343; }
        public class_3610 method_26227() { return block.method_9545((class_2680) this); }
        /**
         * Air or any state with a fluid counts as replaceable; real block states take this from a
         * replaceable property.
         */
        boolean isReplaceable() { return method_26215() || !method_26227().method_15769(); }
        public class_1269 method_55781(class_1937 level, class_1657 player, class_3965 hit) {
            return block.method_55766((class_2680) this, level, hit.method_17777(), player, hit);
        }
        public boolean method_26229() { return block.settings.randomTicks; }
        public void method_26199(class_3218 level, class_2338 pos, class_5819 random) { block.method_9514((class_2680) this, level, pos, random); }
    }
}
