// Stand-in for Minecraft's Container.
package net.minecraft;

public interface class_1263 {
    class_1799 method_5438(int slot);
    class_1799 method_5434(int slot, int count);
    void method_5447(int slot, class_1799 stack);
    void method_5431();
    default boolean method_27070(int slot, class_1799 stack) { return true; }
    static boolean method_49105(class_2586 be, class_1657 player) {
        class_2338 p = be.method_11016();
        return be.method_10997() != null && be.method_10997().method_8321(p) == be
            && player.method_5649(p.method_10263() + 0.5, p.method_10264() + 0.5, p.method_10260() + 0.5) <= 8.5 * 8.5;
    }
}
