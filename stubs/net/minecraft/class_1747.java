// Stand-in for Minecraft's BlockItem (intermediary class_1747): places its block, passing the stack's components to the block entity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
    static final Map<class_2248, class_1792> BY_BLOCK = new HashMap<>();
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public String method_7876() { return block.method_9539(); }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7716()) return class_1269.field_5814;
        class_2680 state = method_7707(context);
        if (state == null) return class_1269.field_5814;
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!level.method_8652(pos, state, 11)) return class_1269.field_5814;
        class_1799 stack = context.method_8041();
        class_2586 blockEntity = level.method_8321(pos);
        if (blockEntity != null) {
            blockEntity.applyComponentsFrom(stack);
            blockEntity.method_5431();
        }
        block.method_9567(level, pos, state, context.method_8036(), stack);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_7337()) stack.method_7934(1);
        return class_1269.method_29236(level.method_8608());
    }

    protected class_2680 method_7707(class_1750 context) {
        class_2680 state = block.method_9605(context);
        return state != null && method_7708(context, state) ? state : null;
    }

    protected boolean method_7708(class_1750 context, class_2680 state) {
        return context.method_8045().method_8621().method_11952(context.method_8037());
    }
}
