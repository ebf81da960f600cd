// Stand-in for Minecraft's MinecraftServer: its own thread at 20 tps (or ticked on demand), levels, players and lifecycle events.
package net.minecraft.server;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.TickEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2622;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

public class MinecraftServer extends GameThread {
    private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
    private final class_3324 playerList = new class_3324();
    private class_5455 registryAccess;
    private int tickCount;

    private MinecraftServer() { super("Server thread"); }

    public static MinecraftServer start(boolean autoTick) {
        MinecraftServer server = new MinecraftServer();
        server.startThread(autoTick);
        server.run(server::init);
        return server;
    }

    private void init() {
        registryAccess = class_5455.load();
        LifecycleEvent.SERVER_BEFORE_START.invoker().stateChanged(this);
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            levels.put(key, new class_3218(this, key));
        }
        LifecycleEvent.SERVER_STARTED.invoker().stateChanged(this);
    }

    @Override
    protected void tick() {
        TickEvent.SERVER_PRE.invoker().tick(this);
        tickCount++;
        for (class_3218 level : levels.values()) {
            TickEvent.SERVER_LEVEL_PRE.invoker().tick(level);
            level.method_18765(() -> true);
            TickEvent.SERVER_LEVEL_POST.invoker().tick(level);
        }
        for (class_3222 player : List.copyOf(playerList.method_14571())) player.playerTick();
        TickEvent.SERVER_POST.invoker().tick(this);
    }

    public class_3222 addPlayer(UUID id, net.minecraft.class_310 client) {
        return call(() -> {
            class_3218 level = method_30002();
            class_3222 player = new class_3222(this, level, id);
            player.method_5814(0.5, 64.0, 0.5);
            if (client != null) {
                player.connect(client);
                client.execute(() -> client.login(player, level.method_27983()));
                level.blockStates().forEach((pos, state) -> {
                    class_2622 data = updateData(level, pos);
                    client.execute(() -> client.blockUpdated(pos, state, data));
                });
                level.addBlockUpdateListener((pos, state, data) -> {
                    if (player.client() == client) client.execute(() -> client.blockUpdated(pos, state, data));
                });
            }
            playerList.placeNewPlayer(player);
            return player;
        });
    }

    private static class_2622 updateData(class_3218 level, class_2338 pos) {
        class_2586 blockEntity = level.method_8321(pos);
        return blockEntity != null && blockEntity.method_38235() instanceof class_2622 data ? data : null;
    }

    public void stop() {
        if (!isRunning()) return;
        run(() -> {
            LifecycleEvent.SERVER_STOPPING.invoker().stateChanged(this);
            for (class_3222 player : new ArrayList<>(playerList.method_14571())) {
                net.minecraft.class_310 client = player.client();
                playerList.method_14611(player);
                if (client != null) client.execute(client::disconnected);
            }
            LifecycleEvent.SERVER_STOPPED.invoker().stateChanged(this);
        });
        halt();
    }

    public class_3218 method_3847(class_5321<class_1937> key) { return levels.get(key); }

    public class_3218 method_30002() { return levels.get(class_1937.field_25179); }

    public class_3324 method_3760() { return playerList; }

    public int method_3780() { return tickCount; }

    public class_5455 method_30611() { return registryAccess; }
}
