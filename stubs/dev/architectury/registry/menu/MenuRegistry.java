// Stand-in for Architectury's MenuRegistry.
package dev.architectury.registry.menu;

import java.util.function.Consumer;
import net.minecraft.*;

public class MenuRegistry {
    public static <T extends class_1703> class_3917<T> ofExtended(ExtendedMenuTypeFactory<T> factory) { return new class_3917<>(factory::create); }
    public static void openExtendedMenu(class_3222 player, class_3908 provider, Consumer<class_2540> bufWriter) { player.openMenu(provider, bufWriter); }
    public static <H extends class_1703, S extends class_437> void registerScreenFactory(class_3917<? extends H> type, ScreenFactory<H, S> factory) {
        class_3929.method_17542(type, factory::create);
    }
    public interface ExtendedMenuTypeFactory<T extends class_1703> { T create(int id, class_1661 inventory, class_2540 buf); }
    public interface ScreenFactory<H extends class_1703, S extends class_437> { S create(H menu, class_1661 inventory, class_2561 title); }
}
