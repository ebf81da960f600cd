// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import dev.architectury.event.events.common.*;
import java.util.*;
import net.minecraft.*;

public class MinecraftServer extends GameThread {
    private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
    private final class_3324 players = new class_3324();
    private class_5455 registries;
    private int ticks;
    private MinecraftServer() { super("Server thread"); }
    /**
     * Unlike Minecraft, no world is read from disk: the registries and the three levels are made
     * in memory.
     */
    public static MinecraftServer start(boolean autoTick) {
        MinecraftServer s = new MinecraftServer();
        s.startThread(autoTick);
        s.run(() -> {
            s.registries = class_5455.load();
            LifecycleEvent.SERVER_BEFORE_START.invoker().stateChanged(s);
            for (var key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) s.levels.put(key, new class_3218(s, key));
            LifecycleEvent.SERVER_STARTED.invoker().stateChanged(s);
        });
        return s;
    }
    protected void tick() {
        TickEvent.SERVER_PRE.invoker().tick(this);
        ticks++;
        for (class_3218 level : levels.values()) {
            TickEvent.SERVER_LEVEL_PRE.invoker().tick(level);
            level.method_18765(() -> true);
            TickEvent.SERVER_LEVEL_POST.invoker().tick(level);
        }
        for (class_3222 p : List.copyOf(players.method_14571())) p.playerTick();
        TickEvent.SERVER_POST.invoker().tick(this);
    }
    public class_3222 addPlayer(UUID id, class_310 client) {
        return call(() -> {
            class_3218 level = method_30002();
            class_3222 p = new class_3222(level, id);
            // Places every player at 0.5, 64, 0.5, not at saved data or the level's spawn point as
            // Minecraft does.
            p.method_5814(0.5, 64, 0.5);
            if (client != null) {
                p.connect(client);
                client.execute(() -> client.login(p, level.method_27983()));
                level.blockStates().forEach((pos, state) -> {
                    class_2586 be = level.method_8321(pos);
                    class_2622 data = be != null && be.method_38235() instanceof class_2622 d ? d : null;
                    client.execute(() -> client.blockUpdated(pos, state, data));
                });
                level.addBlockUpdateListener((pos, state, data) -> {
                    if (p.client() == client) client.execute(() -> client.blockUpdated(pos, state, data));
                });
            }
            players.placeNewPlayer(p);
            return p;
        });
    }
    /**
     * Unlike Minecraft, no world or player data is saved on stop.
     */
    public void stop() {
        if (!isRunning()) return;
        run(() -> {
            LifecycleEvent.SERVER_STOPPING.invoker().stateChanged(this);
            for (class_3222 p : List.copyOf(players.method_14571())) {
                class_310 c = p.client();
                players.method_14611(p);
                if (c != null) c.execute(c::disconnected);
            }
            for (class_3218 level : levels.values()) level.blockEntities().forEach(class_2586::method_11012);
            LifecycleEvent.SERVER_STOPPED.invoker().stateChanged(this);
        });
        halt();
    }
    public class_3218 method_3847(class_5321<class_1937> key) { return levels.get(key); }
    public class_3218 method_30002() { return levels.get(class_1937.field_25179); }
    public class_3324 method_3760() { return players; }
    public int method_3780() { return ticks; }
    public class_5455 method_30611() { return registries; }
}
