// Stand-in for Minecraft's BlockItem.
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
    @Override public String method_7876() { return block.method_9539(); }
    @Override public class_1269 method_7884(class_1838 context) {
        class_1750 c = new class_1750(context);
        class_1937 level = c.method_8045();
        class_2338 pos = c.method_8037();
        // This always uses the default state; the game asks the block for a placement state.
        class_2680 state = block.method_9564();
        if (!c.method_7716() || !method_7708(c, state) || !level.method_8652(pos, state, 11)) return class_1269.field_5814;
        class_1799 stack = c.method_8041();
        class_2586 blockEntity = level.method_8321(pos);
        if (blockEntity != null) blockEntity.applyComponentsFrom(stack);
        if (!c.player.method_7337()) stack.method_7934(1);
        return class_1269.method_29236(level.method_8608());
    }
    /**
     * Only the world border is checked; the game also checks survival and collisions.
     */
    protected boolean method_7708(class_1750 c, class_2680 state) { return c.method_8045().method_8621().method_11952(c.method_8037()); }
}
