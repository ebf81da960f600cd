// Stand-in for Minecraft's Block: default state, item form, breaking and drops.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);
    public class_2248(class_2251 settings) { super(settings); }
    public final class_2680 method_9564() { return defaultState; }
    @Override public class_1792 method_8389() { return class_1747.BY_BLOCK.getOrDefault(this, class_1802.field_8162); }
    public String method_9539() { return class_7923.field_41175.method_10221(this).method_42093("block"); }
    public class_5250 method_9518() { return class_2561.method_43471(method_9539()); }
    public class_1799 method_9574(class_4538 level, class_2338 pos, class_2680 state) { return new class_1799(this); }
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) { return state; }
    /**
     * Player and tool are ignored here, so drops cannot depend on the tool, and unlike Minecraft
     * no mined-block stat or food exhaustion is added.
     */
    public void method_9556(class_1937 level, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        if (level instanceof class_3218)
            for (class_1799 drop : class_52.drops(state, blockEntity))
                level.method_8649(new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 0.25, pos.method_10260() + 0.5, drop));
    }
}
