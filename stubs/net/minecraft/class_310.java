// Stand-in for Minecraft's client (Minecraft class), plus player actions for tests.
package net.minecraft;

import dev.architectury.event.events.client.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.server.*;

public class class_310 extends GameThread {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_759 itemInHandRenderer = new class_759(this);
    public String actionBar;
    public int width = 640, height = 360, mouseX, mouseY;
    private class_332 lastFrame = new class_332();
    private class_3222 serverPlayer;
    private class_310() { super("Render thread"); }
    public static class_310 method_1551() { return instance; }
    public static class_310 start(boolean autoTick) {
        instance = new class_310();
        instance.startThread(autoTick);
        return instance;
    }
    public class_3222 join(MinecraftServer server, UUID id) {
        class_3222 p = server.addPlayer(id, this);
        run(() -> {});
        return p;
    }
    public void leave() {
        class_3222 p = serverPlayer;
        if (p == null) return;
        MinecraftServer s = p.method_5682();
        if (s.isRunning()) s.run(() -> s.method_3760().method_14611(p));
        run(this::disconnected);
    }
    public void stop() { leave(); halt(); }
    public void login(class_3222 p, class_5321<class_1937> dimension) {
        serverPlayer = p;
        field_1687 = new class_638(this, dimension);
        field_1724 = new class_746(this, field_1687, p.method_5667());
        field_1724.method_5814(p.method_23317(), p.method_23318(), p.method_23321());
    }
    public void blockUpdated(class_2338 pos, class_2680 state, class_2622 data) { if (field_1687 != null) field_1687.applyBlockUpdate(pos, state, data); }
    public void disconnected() {
        method_1507(null);
        field_1724 = null;
        field_1687 = null;
        serverPlayer = null;
    }
    public class_3222 serverPlayer() { return serverPlayer; }
    public class_5455 registryAccess() { return serverPlayer.method_5682().method_30611(); }
    protected void tick() {
        if (field_1755 != null) field_1755.method_25393();
        if (field_1724 != null) {
            field_1724.playerTick();
            itemInHandRenderer.method_3220();
        }
        ClientTickEvent.CLIENT_POST.invoker().tick(this);
        class_332 g = new class_332();
        if (field_1687 != null) ClientGuiEvent.RENDER_HUD.invoker().renderHud(g, 1);
        if (field_1755 != null) field_1755.method_25394(g, mouseX, mouseY, 1);
        lastFrame = g;
    }
    /**
     * Only stores and initialises the screen; Minecraft also calls removed() on the previous
     * screen and shows the title screen for null when no level is loaded.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }
    void openMenu(class_3917<?> type, int id, class_2561 title, byte[] data) {
        class_1703 menu = type.create(id, field_1724.method_31548(), new class_2540(data));
        class_437 screen = class_3929.create(menu, field_1724.method_31548(), title);
        if (screen == null) return;
        field_1724.field_7512 = menu;
        method_1507(screen);
    }
    void serverClosedMenu() { if (field_1724 != null) field_1724.clientSideCloseContainer(); }
    void setSlot(int menuId, int slot, class_1799 stack) {
        if (field_1724 == null) return;
        class_1703 m = field_1724.field_7512;
        if (menuId < 0) field_1724.method_31548().method_5447(slot, stack);
        else if (m.field_7763 == menuId && slot < m.field_7761.size()) m.method_7611(slot).method_7673(stack);
    }
    void showMessage(class_2561 message, boolean onActionBar) { if (onActionBar) actionBar = message.getString(); }
    public class_332 lastFrame() { return lastFrame; }
    public List<String> drawnTexts() { return lastFrame.texts(); }
    public class_437 screen() { return field_1755; }
    private void toServer(Consumer<class_3222> packet) {
        class_3222 p = serverPlayer;
        p.method_5682().execute(() -> packet.accept(p));
    }
    private void ifNoScreen(Consumer<class_3222> packet) { run(() -> { if (field_1755 == null) toServer(packet); }); }
    public void tickGame(int ticks) {
        for (int i = 0; i < ticks; i++) {
            serverPlayer.method_5682().runTicks(1);
            runTicks(1);
        }
    }
    public boolean useItem(class_1268 hand) {
        return call(() -> {
            if (field_1755 != null || field_1724.method_5998(hand).method_7960()) return false;
            toServer(p -> class_3225.use(p, p.method_37908(), hand));
            boolean consumed = class_3225.use(field_1724, field_1687, hand).method_23665();
            if (consumed) itemInHandRenderer.method_3215(hand);
            return consumed;
        });
    }
    public void useItemOn(class_1268 hand, class_2338 pos, class_2350 face) {
        class_3965 hit = new class_3965(face, pos);
        ifNoScreen(p -> p.field_13974.method_14262(p, p.method_37908(), p.method_5998(hand), hand, hit));
    }
    public void startBreaking(class_2338 pos, class_2350 face) { ifNoScreen(p -> p.field_13974.method_14263(pos, class_2846.class_2847.field_12968, face, 320, 0)); }
    public void attackAir() { run(() -> field_1724.method_7350()); }
    public void pressKey(int key) {
        run(() -> {
            if (field_1755 == null) class_315.MAPPINGS.stream().filter(m -> m.key == key).forEach(class_304::click);
            else if (key == 256) field_1755.method_25419();
        });
    }
    public void setSneaking(boolean sneaking) {
        run(() -> {
            field_1724.method_5660(sneaking);
            toServer(p -> p.method_5660(sneaking));
        });
    }
    public void selectHotbarSlot(int slot) {
        run(() -> {
            field_1724.method_31548().field_7545 = slot;
            toServer(p -> p.method_31548().field_7545 = slot);
        });
    }
    public boolean clickAt(double x, double y, int button) { return call(() -> field_1755 != null && field_1755.method_25402(x, y, button)); }
    public boolean clickButton(String label) {
        return call(() -> {
            if (field_1755 != null) for (class_4185 b : field_1755.buttons)
                if (b.method_25369().getString().equals(label)) return field_1755.method_25402(b.x + b.width / 2.0, b.y + b.height / 2.0, 0);
            return false;
        });
    }
    void clickSlot(int menuId, int slot, int button, class_1713 type) {
        toServer(p -> {
            if (p.field_7512.field_7763 == menuId && p.field_7512.method_7597(p)) p.field_7512.method_7593(slot, button, type, p);
            p.syncSlots();
        });
    }
    public void clickMenuSlot(int slot, int button, class_1713 type) { run(() -> clickSlot(field_1724.field_7512.field_7763, slot, button, type)); }
}
