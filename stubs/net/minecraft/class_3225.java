// Stand-in for Minecraft's ServerPlayerGameMode (intermediary class_3225): block breaking (with progress) and item use for one player.
package net.minecraft;

public class class_3225 {
    protected final class_3222 field_14008;
    private int gameTicks;
    private boolean destroying;
    private class_2338 destroyPos;
    private int destroyStart;

    public class_3225(class_3222 player) { field_14008 = player; }

    private class_3218 level() { return field_14008.method_51469(); }

    public void method_14264() {
        gameTicks++;
        if (!destroying) return;
        class_2680 state = level().method_8320(destroyPos);
        if (state.method_26215()) destroying = false;
        else if (destroyProgress(state, destroyPos) * (gameTicks - destroyStart + 1) >= 1.0F) {
            destroying = false;
            method_41250(destroyPos, 0, "destroyed");
        }
    }

    private float destroyProgress(class_2680 state, class_2338 pos) {
        float hardness = state.method_26214(level(), pos);
        if (hardness == -1.0F) return 0.0F;
        return field_14008.method_7351(state) / hardness / (field_14008.method_7305(state) ? 30 : 100);
    }

    public void method_14263(class_2338 pos, class_2846.class_2847 action, class_2350 face, int maxBuildHeight, int sequence) {
        if (action == class_2846.class_2847.field_12968) {
            if (field_14008.method_7337()) {
                method_41250(pos, sequence, "creative destroy");
                return;
            }
            class_2680 state = level().method_8320(pos);
            destroyStart = gameTicks;
            if (!state.method_26215() && destroyProgress(state, pos) >= 1.0F) {
                method_41250(pos, sequence, "insta mine");
            } else {
                destroying = true;
                destroyPos = pos.method_10062();
            }
        } else if (action == class_2846.class_2847.field_12973) {
            if (destroying && pos.equals(destroyPos)) {
                class_2680 state = level().method_8320(pos);
                if (!state.method_26215() && destroyProgress(state, pos) * (gameTicks - destroyStart + 1) >= 0.7F) {
                    destroying = false;
                    method_41250(pos, sequence, "destroyed");
                }
            }
        } else if (action == class_2846.class_2847.field_12971) {
            destroying = false;
        }
    }

    public void method_41250(class_2338 pos, int sequence, String reason) {
        method_14266(pos);
    }

    public boolean method_14266(class_2338 pos) {
        class_3218 level = level();
        class_2680 state = level.method_8320(pos);
        if (state.method_26215()) return false;
        class_2586 blockEntity = level.method_8321(pos);
        class_2248 block = state.method_26204();
        class_2680 destroyed = block.method_9576(level, pos, state, field_14008);
        boolean removed = level.method_8650(pos, false);
        if (field_14008.method_7337()) return true;
        class_1799 tool = field_14008.method_6047();
        class_1799 toolCopy = tool.method_7972();
        boolean correct = field_14008.method_7305(destroyed);
        if (removed && correct) block.method_9556(level, field_14008, pos, destroyed, blockEntity, toolCopy);
        return true;
    }

    public class_1269 method_14256(class_3222 player, class_1937 level, class_1799 stack, class_1268 hand) {
        if (stack.method_7960()) return class_1269.field_5811;
        class_1271<class_1799> result = stack.method_7909().method_7836(level, player, hand);
        if (result.method_5466() != stack) player.method_6122(hand, result.method_5466());
        return result.method_5467();
    }

    public class_1269 method_14262(class_3222 player, class_1937 level, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_2680 state = level.method_8320(hit.method_17777());
        boolean holding = !player.method_6047().method_7960() || !player.method_6079().method_7960();
        if (!(player.method_5715() && holding) && hand == class_1268.field_5808) {
            class_1269 result = state.method_55781(level, player, hit);
            if (result.method_23665()) return result;
        }
        if (stack.method_7960()) return class_1269.field_5811;
        return stack.method_7909().method_7884(new class_1838(player, hand, hit));
    }
}
