// Stand-in for Minecraft's Container (intermediary class_1263): a fixed-size list of item stacks.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    boolean method_5443(class_1657 player);

    default int method_5444() { return 99; }

    default boolean method_27070(int slot, class_1799 stack) { return true; }

    static boolean method_49105(class_2586 blockEntity, class_1657 player) {
        class_1937 level = blockEntity.method_10997();
        class_2338 pos = blockEntity.method_11016();
        if (level == null || level.method_8321(pos) != blockEntity) return false;
        double reach = 4.5 + 4.0;
        return player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= reach * reach;
    }
}
