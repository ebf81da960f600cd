// Stand-in for Architectury's TickEvent: server and server-level tick events, fired by the stand-in server.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public interface TickEvent {
    Event<Server> SERVER_PRE = new Event<>(ls -> s -> ls.forEach(l -> l.tick(s)));
    Event<Server> SERVER_POST = new Event<>(ls -> s -> ls.forEach(l -> l.tick(s)));
    Event<ServerLevelTick> SERVER_LEVEL_PRE = new Event<>(ls -> level -> ls.forEach(l -> l.tick(level)));
    Event<ServerLevelTick> SERVER_LEVEL_POST = new Event<>(ls -> level -> ls.forEach(l -> l.tick(level)));

    interface Server {
        void tick(MinecraftServer server);
    }

    interface ServerLevelTick {
        void tick(class_3218 level);
    }
}
