// Stand-in for Minecraft's Block (intermediary class_2248): default state, item form, breaking and drops.
package net.minecraft;

import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState;

    public class_2248(class_2251 settings) {
        super(settings);
        defaultState = new class_2680(this);
    }

    public final class_2680 method_9564() { return defaultState; }

    @Override public class_1792 method_8389() { return class_1747.BY_BLOCK.getOrDefault(this, class_1802.field_8162); }

    public String method_9539() { return class_7923.field_41175.method_10221(this).method_42093("block"); }

    public class_5250 method_9518() { return class_2561.method_43471(method_9539()); }

    public class_2680 method_9605(class_1750 context) { return defaultState; }

    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1297 placer, class_1799 stack) {
    }

    public class_1799 method_9574(class_4538 level, class_2338 pos, class_2680 state) { return new class_1799(this); }

    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) { return state; }

    public void method_9556(class_1937 level, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        method_9610(state, level, pos, blockEntity, player, tool);
    }

    public static List<class_1799> method_9609(class_2680 state, class_3218 level, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        return class_52.drops(state, blockEntity);
    }

    public static void method_9610(class_2680 state, class_1937 level, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        if (level instanceof class_3218 server) {
            for (class_1799 drop : method_9609(state, server, pos, blockEntity, entity, tool)) method_9577(level, pos, drop);
        }
    }

    public static void method_9577(class_1937 level, class_2338 pos, class_1799 stack) {
        if (level.method_8608() || stack.method_7960()) return;
        level.method_8649(new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 0.25, pos.method_10260() + 0.5, stack));
    }

    @Override public String toString() { return String.valueOf(class_7923.field_41175.method_10221(this)); }
}
