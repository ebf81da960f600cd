// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft;

public class class_3225 {
    protected final class_3222 field_14008;
    private int ticks, start;
    private class_2338 destroying;
    public class_3225(class_3222 player) { field_14008 = player; }
    public void method_14264() {
        ticks++;
        class_2338 pos = destroying;
        if (pos == null) return;
        class_2680 state = field_14008.method_37908().method_8320(pos);
        if (state.method_26215()) destroying = null;
        else if (progress(state, pos) * (ticks - start + 1) >= 1) {
            destroying = null;
            method_14266(pos);
        }
    }
    private float progress(class_2680 state, class_2338 pos) {
        float hardness = state.method_26214(field_14008.method_37908(), pos);
        return hardness == -1 ? 0 : field_14008.method_7351(state) / hardness / (field_14008.method_7305(state) ? 30 : 100);
    }
    /**
     * Ignores action, face, height and sequence, so every call starts breaking or breaks at once;
     * the real game mode handles start, stop and abort separately.
     */
    public void method_14263(class_2338 pos, class_2846.class_2847 action, class_2350 face, int maxBuildHeight, int sequence) {
        destroying = null;
        if (field_14008.method_7337() || progress(field_14008.method_37908().method_8320(pos), pos) >= 1) method_14266(pos);
        else {
            start = ticks;
            destroying = pos.method_10062();
        }
    }
    public boolean method_14266(class_2338 pos) {
        class_3218 level = field_14008.method_51469();
        class_2680 state = level.method_8320(pos);
        if (state.method_26215()) return false;
        class_2586 be = level.method_8321(pos);
        class_2248 block = state.method_26204();
        class_2680 destroyed = block.method_9576(level, pos, state, field_14008);
        boolean removed = level.method_8650(pos, false);
        if (removed && !field_14008.method_7337() && field_14008.method_7305(destroyed))
            block.method_9556(level, field_14008, pos, destroyed, be, field_14008.method_6047().method_7972());
        return true;
    }
    static class_1269 use(class_1657 player, class_1937 level, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960()) return class_1269.field_5811;
        class_1271<class_1799> r = stack.method_7909().method_7836(level, player, hand);
        if (r.method_5466() != stack) player.method_6122(hand, r.method_5466());
        return r.method_5467();
    }
    public class_1269 method_14262(class_3222 player, class_1937 level, class_1799 stack, class_1268 hand, class_3965 hit) {
        boolean holding = !player.method_6047().method_7960() || !player.method_6079().method_7960();
        if (hand == class_1268.field_5808 && !(player.method_5715() && holding)) {
            class_1269 r = level.method_8320(hit.method_17777()).method_55781(level, player, hit);
            if (r.method_23665()) return r;
        }
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7909().method_7884(new class_1838(player, hand, hit));
    }
}
