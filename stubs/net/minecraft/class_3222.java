// Stand-in for Minecraft's ServerPlayer.
package net.minecraft;

import java.util.*;
import java.util.function.Consumer;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225(this);
    private final List<class_1799> sent = new ArrayList<>(Collections.nCopies(41, class_1799.field_8037));
    private class_310 client;
    private class_2561 actionBar;
    private int menuIds;
    public class_3222(class_3218 level, UUID uuid) { super(level, uuid); }
    public class_3218 method_51469() { return (class_3218) method_37908(); }
    public class_310 client() { return client; }
    public void connect(class_310 c) { client = c; }
    public class_2561 actionBar() { return actionBar; }
    private void toClient(Consumer<class_310> packet) {
        class_310 c = client;
        if (c != null) c.execute(() -> packet.accept(c));
    }
    /**
     * Keeps the last action-bar message for actionBar(); the real player only sends it.
     */
    public void method_7353(class_2561 message, boolean onActionBar) {
        if (onActionBar) actionBar = message;
        toClient(c -> c.showMessage(message, onActionBar));
    }
    public void openMenu(class_3908 provider, Consumer<class_2540> extraData) {
        if (field_7512 != field_7498) method_7346();
        int id = menuIds = menuIds % 100 + 1;
        class_1703 menu = provider.createMenu(id, method_31548(), this);
        if (menu == null) return;
        class_2540 buf = new class_2540();
        extraData.accept(buf);
        byte[] bytes = buf.toByteArray();
        class_2561 title = provider.method_5476();
        toClient(c -> c.openMenu(menu.menuType, id, title, bytes));
        field_7512 = menu;
        syncSlots();
    }
    public void method_7346() {
        toClient(class_310::serverClosedMenu);
        method_14247();
    }
    public void method_14247() {
        field_7512.method_7595(this);
        field_7512 = field_7498;
    }
    public void playerTick() {
        super.playerTick();
        field_13974.method_14264();
        if (!field_7512.method_7597(this)) method_7346();
        syncSlots();
    }
    public void syncSlots() {
        class_1703 m = field_7512;
        for (int i = 0; i < 41; i++) sync(sent, i, method_31548().method_5438(i), -1);
        for (int i = 0; i < m.field_7761.size(); i++) sync(m.lastSlots, i, m.method_7611(i).method_7677(), m.field_7763);
    }
    private void sync(List<class_1799> last, int slot, class_1799 now, int menuId) {
        if (class_1799.method_7973(now, last.get(slot))) return;
        last.set(slot, now.method_7972());
        class_1799 copy = now.method_7972();
        toClient(c -> c.setSlot(menuId, slot, copy));
    }
}
