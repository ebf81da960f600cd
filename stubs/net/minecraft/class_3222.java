// Stand-in for Minecraft's ServerPlayer (intermediary class_3222): server-side player linked to an in-process client; opens/closes menus and syncs slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225(this);
    private final MinecraftServer server;
    private final List<class_2561> messages = new ArrayList<>();
    private final class_1799[] sentInventory = new class_1799[41];
    private class_310 client;
    private class_2561 actionBar;
    private int containerCounter;

    public class_3222(MinecraftServer server, class_3218 level, UUID uuid) {
        super(level, uuid);
        this.server = server;
        java.util.Arrays.fill(sentInventory, class_1799.field_8037);
    }

    public MinecraftServer method_5682() { return server; }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    public class_310 client() { return client; }

    public void connect(class_310 client) { this.client = client; }

    public class_2561 actionBar() { return actionBar; }

    public List<class_2561> messages() { return messages; }

    @Override
    public void method_7353(class_2561 message, boolean actionBar) {
        if (actionBar) this.actionBar = message;
        else messages.add(message);
        if (client != null) client.execute(() -> client.showMessage(message, actionBar));
    }

    public OptionalInt openMenu(class_3908 provider, Consumer<class_2540> extraData) {
        if (field_7512 != field_7498) method_7346();
        containerCounter = containerCounter % 100 + 1;
        int id = containerCounter;
        class_1703 menu = provider.createMenu(id, method_31548(), this);
        if (menu == null) return OptionalInt.empty();
        class_2540 buffer = new class_2540();
        if (extraData != null) extraData.accept(buffer);
        byte[] bytes = buffer.toByteArray();
        class_3917<?> type = menu.method_17358();
        class_2561 title = provider.method_5476();
        if (client != null) client.execute(() -> client.openMenu(type, id, title, bytes));
        field_7512 = menu;
        syncSlots();
        return OptionalInt.of(id);
    }

    @Override
    public void method_7346() {
        if (client != null) client.execute(client::serverClosedMenu);
        method_14247();
    }

    public void method_14247() {
        field_7512.method_7595(this);
        field_7512 = field_7498;
    }

    @Override
    public void playerTick() {
        super.playerTick();
        field_13974.method_14264();
        if (field_7512 != field_7498 && !field_7512.method_7597(this)) method_7346();
        syncSlots();
    }

    public void syncSlots() {
        class_1661 inventory = method_31548();
        for (int i = 0; i < sentInventory.length; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!class_1799.method_7973(stack, sentInventory[i])) {
                sentInventory[i] = stack.method_7972();
                class_1799 copy = stack.method_7972();
                int slot = i;
                if (client != null) client.execute(() -> client.setInventorySlot(slot, copy));
            }
        }
        class_1703 menu = field_7512;
        if (menu == field_7498) return;
        for (int i = 0; i < menu.field_7761.size(); i++) {
            class_1799 stack = menu.field_7761.get(i).method_7677();
            if (!class_1799.method_7973(stack, menu.lastSlots.get(i))) {
                menu.lastSlots.set(i, stack.method_7972());
                class_1799 copy = stack.method_7972();
                int slot = i, id = menu.field_7763;
                if (client != null) client.execute(() -> client.setMenuSlot(id, slot, copy));
            }
        }
    }
}
