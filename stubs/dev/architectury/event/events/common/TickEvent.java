// Stand-in for Architectury's TickEvent.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public interface TickEvent {
    Event<Server> SERVER_PRE = server(), SERVER_POST = server();
    Event<ServerLevelTick> SERVER_LEVEL_PRE = level(), SERVER_LEVEL_POST = level();
    private static Event<Server> server() { return new Event<>(ls -> s -> ls.forEach(l -> l.tick(s))); }
    private static Event<ServerLevelTick> level() { return new Event<>(ls -> s -> ls.forEach(l -> l.tick(s))); }
    interface Server { void tick(MinecraftServer server); }
    interface ServerLevelTick { void tick(class_3218 level); }
}
