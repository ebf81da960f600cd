// Stand-in for Architectury's LifecycleEvent.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import net.minecraft.server.MinecraftServer;

public interface LifecycleEvent {
    Event<Runnable> SETUP = new Event<>(ls -> () -> ls.forEach(Runnable::run));
    Event<ServerState> SERVER_BEFORE_START = server(), SERVER_STARTED = server(), SERVER_STOPPING = server(), SERVER_STOPPED = server();
    private static Event<ServerState> server() { return new Event<>(ls -> s -> ls.forEach(l -> l.stateChanged(s))); }
    interface ServerState { void stateChanged(MinecraftServer server); }
}
